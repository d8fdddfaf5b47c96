/*
 * Holds a street's id, name and county id, which are set only through its setters.
 */
package com.share.wxmart.views.selectaddress.model;

public class Street {
    private String id;
    private String name;
    private String county_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }
}
