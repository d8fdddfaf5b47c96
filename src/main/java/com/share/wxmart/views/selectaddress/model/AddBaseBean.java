/*
 * Holds an id and a name read by Gson from the JSON keys "id" and "name", and returns the name as
 * the text a pickerview wheel shows for the item. CityBean reuses it for each county entry.
 */
package com.share.wxmart.views.selectaddress.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddBaseBean implements Serializable, IPickerViewData {
    @SerializedName(value = "id")
    private String uaCode;
    @SerializedName(value = "name")
    private String uaName;

    public String getUaCode() {
        return uaCode;
    }

    public void setUaCode(String uaCode) {
        this.uaCode = uaCode;
    }

    public String getUaName() {
        return uaName;
    }

    public void setUaName(String uaName) {
        this.uaName = uaName;
    }


    @Override
    public String getPickerViewText() {
        return this.getUaName();
    }
}
