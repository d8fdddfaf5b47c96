/*
 * Holds the coin total and growth value as read-only strings; unset fields return null.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class UserCoinsData implements Serializable {

    private String coins;
    private String growthValue;

    public String getCoins() {
        return coins;
    }

    public String getGrowthValue() {
        return growthValue;
    }
}
