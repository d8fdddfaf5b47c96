/*
 * Wraps a list of StreetDetailBean entries in the field address, with only a getter and setter.
 */
package com.share.wxmart.views.selectaddress.model;

import java.util.List;

public class StreetBean {

    List<StreetDetailBean> address;

    public List<StreetDetailBean> getAddress() {
        return address;
    }

    public void setAddress(List<StreetDetailBean> address) {
        this.address = address;
    }
}
