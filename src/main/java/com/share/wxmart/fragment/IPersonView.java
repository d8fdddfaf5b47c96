package com.share.wxmart.fragment;

import com.share.wxmart.activity.IBaseView;
import com.share.wxmart.bean.UserCoinsData;

/**
 * Success passes a code and UserCoinsData. Failure passes only a message.
 */
public interface IPersonView extends IBaseView{

    void userCoins();

    void userCoinsSuccess(int code, UserCoinsData data);
    void userCoinsError(String msg);

}
