/*
 * Wraps a list of SearchSkuBean records; the list is null when absent.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchData implements Serializable {

    private ArrayList<SearchSkuBean> records;

    public ArrayList<SearchSkuBean> getRecords() {
        return records;
    }
}
