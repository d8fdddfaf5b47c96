/*
 * Groups seven independent lists of different bean types into one serializable holder. Nothing
 * links the fields: each may be set, left null or replaced on its own, and no setter copies or
 * checks its argument. Getters return the stored ArrayList itself, so adding to or clearing a
 * returned list changes what this object holds. A later setter call replaces the reference without
 * touching the old list.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeData implements Serializable {

    /**
     * Java serialization of this object writes every non-null list with its elements, so each
     * element type must be Serializable for writeObject to succeed.
     */
    private ArrayList<HomeBannerBean> bannerList;
    private ArrayList<HomeLabelBean> iconList;
    private ArrayList<HomeEnjoyBean> triaProducts;
    private ArrayList<HomeSkillBean> secondsKillProducts;
    private ArrayList<HomeFloodTitleBean> titleList;
    private ArrayList<HomeVipBean> articles;
    private ArrayList<HomeCouponBean> couponProducts;

    public ArrayList<HomeBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<HomeBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<HomeLabelBean> getIconList() {
        return iconList;
    }

    public void setIconList(ArrayList<HomeLabelBean> iconList) {
        this.iconList = iconList;
    }

    public ArrayList<HomeEnjoyBean> getTriaProducts() {
        return triaProducts;
    }

    public void setTriaProducts(ArrayList<HomeEnjoyBean> triaProducts) {
        this.triaProducts = triaProducts;
    }

    public ArrayList<HomeSkillBean> getSecondsKillProducts() {
        return secondsKillProducts;
    }

    public void setSecondsKillProducts(ArrayList<HomeSkillBean> secondsKillProducts) {
        this.secondsKillProducts = secondsKillProducts;
    }

    public ArrayList<HomeFloodTitleBean> getTitleList() {
        return titleList;
    }

    public void setTitleList(ArrayList<HomeFloodTitleBean> titleList) {
        this.titleList = titleList;
    }

    public ArrayList<HomeVipBean> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<HomeVipBean> articles) {
        this.articles = articles;
    }

    public ArrayList<HomeCouponBean> getCouponProducts() {
        return couponProducts;
    }

    public void setCouponProducts(ArrayList<HomeCouponBean> couponProducts) {
        this.couponProducts = couponProducts;
    }

}
