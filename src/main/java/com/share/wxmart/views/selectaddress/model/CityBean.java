/*
 * Extends the id-and-name bean with child entries read from the JSON key "listCounty", which
 * LGAddressProvider.setAddressData turns into the counties of this city.
 */
package com.share.wxmart.views.selectaddress.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityBean extends AddBaseBean implements Serializable {
    @SerializedName(value = "listCounty")
    private List<AddBaseBean> areaBean;

    public CityBean() {

    }

    public List<AddBaseBean> getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(List<AddBaseBean> areaBean) {
        this.areaBean = areaBean;
    }

}
