package com.share.wxmart.bean;

import java.io.Serializable;

public class HomeSkillBean implements Serializable {

    private String id;
    private String mainUrl;
    private String skuName;
    private String salePrice;
    private String activityPrice;

    public String getId() {
        return id;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getActivityPrice() {
        return activityPrice;
    }
}
