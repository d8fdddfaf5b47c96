package com.share.wxmart.presenter;

import com.share.wxmart.bean.UserCoinBean;

import java.util.ArrayList;

/**
 * 我的金币 presenter
 *
 * 
 */
public interface IMyCoinPresenter {
    void userCoins(int current, int size, int type);

    /**
     * current is returned with the list so it matches its page.
     */
    void userCoinsSuccess(int current, ArrayList<UserCoinBean> bean);

    void userCoinsError(String message);
}
