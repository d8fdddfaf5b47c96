/*
 * Read-only product record of id, image URL, name and sale price, all strings; HomeSkillBean
 * extends it, and unset fields stay null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class HomeEnjoyBean implements Serializable {

    private String id;
    private String mainUrl;
    private String skuName;
    private String salePrice;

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
}
