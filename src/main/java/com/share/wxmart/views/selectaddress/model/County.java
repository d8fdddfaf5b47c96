/*
 * One county in the picker: its id, the name shown in the list, and the id of its city.
 */
package com.share.wxmart.views.selectaddress.model;

public class County {
    private String id;
    private String name;
    private String city_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
