/*
 * Read-only product record of seven strings: id, image URL, name, type and three prices kept as
 * text. SearchSkuBean reuses it unchanged. Nothing is parsed here, so absent fields stay null and
 * prices are formatted by callers.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class HomeCouponBean implements Serializable {

    private String id;
    private String mainUrl;
    private String skuName;
    private String type;
    private String salePrice;
    private String activityPrice;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getType() {
        return type;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
