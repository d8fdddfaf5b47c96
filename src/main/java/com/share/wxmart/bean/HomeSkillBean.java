/*
 * Adds an activityPrice string, null when absent, to the inherited product fields.
 */
package com.share.wxmart.bean;

/**
 * 首页限时抢商品，试用商品的字段加上活动价
 */
public class HomeSkillBean extends HomeEnjoyBean {

    private String activityPrice;

    public String getActivityPrice() {
        return activityPrice;
    }
}
