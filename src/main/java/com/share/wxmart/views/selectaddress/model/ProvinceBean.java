package com.share.wxmart.views.selectaddress.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A province of assets/citylist.json: "id", "name" (AddBaseBean) and its cities under "listCity".
 */
public class ProvinceBean extends AddBaseBean implements Serializable {
    @SerializedName(value = "listCity")
    private List<CityBean> cityBean;

    public List<CityBean> getCityBean() {
        return cityBean;
    }
}
