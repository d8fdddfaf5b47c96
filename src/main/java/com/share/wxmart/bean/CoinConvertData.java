/*
 * Pairs a CoinConvertBean list with a coins value in a serializable holder.
 */
package com.share.wxmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CoinConvertData implements Serializable {

    private ArrayList<CoinConvertBean> coinsProductList;
    /**
     * Kept as a string; no parsing or check happens here, so null or any text passes through.
     */
    private String coins;

    public ArrayList<CoinConvertBean> getCoinsProductList() {
        return coinsProductList;
    }

    public void setCoinsProductList(ArrayList<CoinConvertBean> coinsProductList) {
        this.coinsProductList = coinsProductList;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

}
