package com.share.wxmart.activity;

import com.share.wxmart.bean.UserCoinBean;

import java.util.ArrayList;

/**
 * Coin list callbacks. Success passes the requested type together with the list.
 */
public interface IMyCoinView extends IBaseView
{
    void userCoins();
    void userCoinsSuccess(int type,ArrayList<UserCoinBean> userCoinDatas);
    void userCoinsError(String msg);
}
