/*
 * Adds a sectionName string, null when absent, to the inherited banner fields.
 */
package com.share.wxmart.bean;

/**
 * 首页图标，轮播图的字段加上名称
 */
public class HomeLabelBean extends HomeBannerBean {

    private String sectionName;

    public String getSectionName() {
        return sectionName;
    }
}
