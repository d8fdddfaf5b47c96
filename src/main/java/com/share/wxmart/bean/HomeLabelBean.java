package com.share.wxmart.bean;

import java.io.Serializable;

public class HomeLabelBean implements Serializable {

    private String mainUrl;
    private String sectionName;
    private String targetType;
    private String target;

    public String getMainUrl() {
        return mainUrl;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }
}
