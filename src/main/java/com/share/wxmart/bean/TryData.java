/*
 * Pairs a HomeBannerBean list with a CategoryItemBean list in a serializable holder.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TryData implements Serializable {

    private ArrayList<HomeBannerBean> bannerList;
    /**
     * The setter can assign this field without a this. prefix because its parameter categoryList
     * differs from CategoryList in case.
     */
    private ArrayList<CategoryItemBean> CategoryList;

    public ArrayList<HomeBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<HomeBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<CategoryItemBean> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(ArrayList<CategoryItemBean> categoryList) {
        CategoryList = categoryList;
    }

}
