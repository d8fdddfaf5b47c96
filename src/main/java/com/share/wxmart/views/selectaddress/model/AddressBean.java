package com.share.wxmart.views.selectaddress.model;

import java.util.List;

/**
 * One address level (province, city, county or street) with the next level under it.
 */
public class AddressBean {
    private String code;
    private String name;
    private List<AddressBean> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<AddressBean> getList() {
        return list;
    }
}
