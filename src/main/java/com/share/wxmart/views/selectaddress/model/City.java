/*
 * One city in the picker: its id, used to fetch its counties; its name, shown in the list; and its
 * province's id.
 */
package com.share.wxmart.views.selectaddress.model;

public class City {
    private String id;
    private String name;
    private String province_id;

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

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
