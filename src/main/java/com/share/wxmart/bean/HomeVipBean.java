package com.share.wxmart.bean;

/**
 * 首页VIP专区图片，字段与轮播图相同
 */
public class HomeVipBean extends HomeBannerBean {
}
