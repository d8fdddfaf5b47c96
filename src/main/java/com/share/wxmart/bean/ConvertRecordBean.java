/*
 * Holds one record as seven string fields with plain accessors, serializable as a whole since
 * every field is a String.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class ConvertRecordBean implements Serializable {

    /**
     * Every field starts as null and each setter stores its argument unchanged, so values such as
     * coinsNum, ratio, salePrice and changeTime are never parsed or validated here.
     */
    private String changeTime;
    private String coinsNum;
    private String id;
    private String imageMainurl;
    private String ratio;
    private String salePrice;
    private String skuName;

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getCoinsNum() {
        return coinsNum;
    }

    public void setCoinsNum(String coinsNum) {
        this.coinsNum = coinsNum;
    }

    /**
     * No equals or hashCode is defined, so two records with the same id stay distinct objects to
     * collections.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageMainurl() {
        return imageMainurl;
    }

    public void setImageMainurl(String imageMainurl) {
        this.imageMainurl = imageMainurl;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
