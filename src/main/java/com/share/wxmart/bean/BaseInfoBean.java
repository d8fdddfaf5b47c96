/*
 * Read-only string triple (type, title, specsValues) with no setters; fields absent from the
 * source stay null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class BaseInfoBean implements Serializable {

    private String type;
    private String title;
    private String specsValues;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecsValues() {
        return specsValues;
    }
}
