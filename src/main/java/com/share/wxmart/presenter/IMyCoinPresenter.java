package com.share.wxmart.presenter;

import com.share.wxmart.bean.UserCoinBean;

import java.util.ArrayList;

/**
 * 我的金币 presenter
 *
 * 
 */
public interface IMyCoinPresenter {
    void userCoins(int type, int current, int size);

    /**
     * type is returned with the list so it matches its request.
     */
    void userCoinsSuccess(int type, ArrayList<UserCoinBean> bean);

    void userCoinsError(String message);
}
