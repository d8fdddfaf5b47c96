/*
 * Personal-page contract; userCoinsSuccess returns the requested type so the data matches its
 * request.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.UserCoinsData;

/**
 * 我的 个人主页 personal presenter
 *
 * 
 */
public interface IPersonPresenter {
    void userCoins(int type);

    void userCoinsSuccess(int type, UserCoinsData data);

    void userCoinsError(String message);
}
