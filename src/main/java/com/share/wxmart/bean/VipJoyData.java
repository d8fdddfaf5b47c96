/*
 * Wraps a VipJoyBean list in a serializable holder; the getter returns the stored list itself, not
 * a copy.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VipJoyData implements Serializable {

    private ArrayList<VipJoyBean> records;

    public ArrayList<VipJoyBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<VipJoyBean> records) {
        this.records = records;
    }
}
