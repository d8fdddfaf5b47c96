package com.share.wxmart.bean;

/**
 * 搜索结果中的商品，字段与首页优惠券商品相同
 */
public class SearchSkuBean extends HomeCouponBean {
}
