package com.share.wxmart.views.selectaddress.model;

/**
 * An entry of StreetBean's address list; nothing reads its members.
 */
public class StreetDetailBean {
}
