/*
 * Wraps a list of TryZoneBean records, returned as is; null when absent.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TryZoneData implements Serializable {

    private ArrayList<TryZoneBean> records;

    public ArrayList<TryZoneBean> getRecords() {
        return records;
    }
}
