/*
 * Holds one detail record as twenty-three string fields plus a list of TryPersonBean entries, in a
 * serializable holder. Each setter stores its argument unchanged and each getter returns it, so no
 * field is parsed, defaulted or validated. Values such as salePrice, actualStock, lotteryStatus
 * and failureTime arrive and leave as raw text, and an unset field reads null. toString joins
 * every field into one line.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SkuDetailData implements Serializable {

    /**
     * activityPrice, discountPrice and salePrice sit side by side, and this class never chooses
     * among them or compares them; whichever one a caller reads is exactly the text that was set.
     */
    private String activityPrice;
    /**
     * actualStock and residualQuantity are separate strings with no relation enforced here;
     * setting one does not update the other.
     */
    private String actualStock;
    private String applicationsNum;
    private String channel;
    private String coins;
    private String coinsNum;
    private String discountPrice;
    /**
     * failureTime and timeString are separate strings; no code here converts between them or
     * compares either with the current time.
     */
    private String failureTime;
    /**
     * id, skuCode and oneCategoryId are independent identifiers kept as strings; no uniqueness or
     * format is checked.
     */
    private String id;
    /**
     * imageUrl, mainImg and link are plain strings with no format check, so an empty or malformed
     * value is returned as set.
     */
    private String imageUrl;
    private String link;
    /**
     * lotteryStatus and userStatus hold whatever text was set; no set of allowed values is
     * enforced.
     */
    private String lotteryStatus;
    private String mainImg;
    private String oneCategoryId;
    private String purchasePassword;
    private String residualQuantity;
    private String salePrice;
    private String skuCode;
    private String skuName;
    private String specsValues;
    private String timeString;
    private String triaNum;
    private String userStatus;
    /**
     * Starts null rather than empty, and no getter substitutes an empty list, so code iterating it
     * has to check for null first.
     */
    private ArrayList<TryPersonBean> trialMaps;

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getActualStock() {
        return actualStock;
    }

    public void setActualStock(String actualStock) {
        this.actualStock = actualStock;
    }

    public String getApplicationsNum() {
        return applicationsNum;
    }

    public void setApplicationsNum(String applicationsNum) {
        this.applicationsNum = applicationsNum;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getCoinsNum() {
        return coinsNum;
    }

    public void setCoinsNum(String coinsNum) {
        this.coinsNum = coinsNum;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLotteryStatus() {
        return lotteryStatus;
    }

    public void setLotteryStatus(String lotteryStatus) {
        this.lotteryStatus = lotteryStatus;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getOneCategoryId() {
        return oneCategoryId;
    }

    public void setOneCategoryId(String oneCategoryId) {
        this.oneCategoryId = oneCategoryId;
    }

    public String getPurchasePassword() {
        return purchasePassword;
    }

    public void setPurchasePassword(String purchasePassword) {
        this.purchasePassword = purchasePassword;
    }

    public String getResidualQuantity() {
        return residualQuantity;
    }

    public void setResidualQuantity(String residualQuantity) {
        this.residualQuantity = residualQuantity;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpecsValues() {
        return specsValues;
    }

    public void setSpecsValues(String specsValues) {
        this.specsValues = specsValues;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getTriaNum() {
        return triaNum;
    }

    public void setTriaNum(String triaNum) {
        this.triaNum = triaNum;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by this object
     * and by later toString calls.
     */
    public ArrayList<TryPersonBean> getTrialMaps() {
        return trialMaps;
    }

    public void setTrialMaps(ArrayList<TryPersonBean> trialMaps) {
        this.trialMaps = trialMaps;
    }

    /**
     * Each string field appears between single quotes and a null one prints as 'null', e.g.
     * activityPrice='null'. trialMaps is unquoted and uses ArrayList.toString, giving [] when
     * empty, null when unset, or each element's own toString inside brackets.
     */
    @Override
    public String toString() {
        // String concatenation of twenty-four values builds a fresh string on every call, and its
        // cost grows with the list size through ArrayList.toString.
        return "SkuDetailData{" +
                "activityPrice='" + activityPrice + '\'' +
                ", actualStock='" + actualStock + '\'' +
                ", applicationsNum='" + applicationsNum + '\'' +
                ", channel='" + channel + '\'' +
                ", coins='" + coins + '\'' +
                ", coinsNum='" + coinsNum + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                ", failureTime='" + failureTime + '\'' +
                ", id='" + id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", link='" + link + '\'' +
                ", lotteryStatus='" + lotteryStatus + '\'' +
                ", mainImg='" + mainImg + '\'' +
                ", oneCategoryId='" + oneCategoryId + '\'' +
                ", purchasePassword='" + purchasePassword + '\'' +
                ", residualQuantity='" + residualQuantity + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", skuCode='" + skuCode + '\'' +
                ", skuName='" + skuName + '\'' +
                ", specsValues='" + specsValues + '\'' +
                ", timeString='" + timeString + '\'' +
                ", triaNum='" + triaNum + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", trialMaps=" + trialMaps +
                '}';
    }
}
