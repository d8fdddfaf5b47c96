/*
 * Read-only section header of five strings: a target count, background and main image URLs, a
 * section name and a target. targetNum is text too, and absent fields stay null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class HomeFloodTitleBean implements Serializable {

    private String targetNum;
    private String backgroundUrl;
    private String mainUrl;
    private String sectionName;
    private String target;

    public String getTargetNum() {
        return targetNum;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTarget() {
        return target;
    }
}
