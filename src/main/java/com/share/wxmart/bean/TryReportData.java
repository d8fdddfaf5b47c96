/*
 * Wraps a list of TryReportBean records, returned as is; null when absent.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TryReportData implements Serializable {

    private ArrayList<TryReportBean> records;

    public ArrayList<TryReportBean> getRecords() {
        return records;
    }
}
