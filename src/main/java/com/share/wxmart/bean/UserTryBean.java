/*
 * Read-only record of image URL, sku name and triaNum, all strings; absent fields stay null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class UserTryBean implements Serializable {

    private String imageMainurl;
    private String skuName;
    private String triaNum;

    public String getImageMainurl() {
        return imageMainurl;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getTriaNum() {
        return triaNum;
    }
}
