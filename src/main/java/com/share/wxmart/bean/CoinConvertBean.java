/*
 * Read-only record of six strings with getters only. Number-like values such as coinsNum and ratio
 * stay text, so callers parse them, and absent fields are null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class CoinConvertBean implements Serializable {

    private String id;
    private String imageMainurl;
    private String skuName;
    private String coinsNum;
    private String ratio;
    private String type;

    public String getId() {
        return id;
    }

    public String getImageMainurl() {
        return imageMainurl;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getCoinsNum() {
        return coinsNum;
    }

    public String getRatio() {
        return ratio;
    }

    public String getType() {
        return type;
    }
}
