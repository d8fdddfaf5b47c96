/*
 * Holds one record as six string fields with plain accessors in a serializable holder; every field
 * reads null until its setter runs.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class TryZoneBean implements Serializable {

    /**
     * failureTime, salePrice and triaNum are kept as text with no parsing or range check, so a
     * negative, empty or non-numeric value is stored exactly as given.
     */
    private String failureTime;
    private String id;
    private String imageMainurl;
    private String salePrice;
    private String skuName;
    private String triaNum;

    public String getTriaNum() {
        return triaNum;
    }

    public void setTriaNum(String triaNum) {
        this.triaNum = triaNum;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getImageMainurl() {
        return imageMainurl;
    }

    public void setImageMainurl(String imageMainurl) {
        this.imageMainurl = imageMainurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }
}
