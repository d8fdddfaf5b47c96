package com.share.wxmart.bean;

import java.io.Serializable;

public class HomeVipBean implements Serializable {

    private String mainUrl;
    private String targetType;
    private String target;

    public String getMainUrl() {
        return mainUrl;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }
}
