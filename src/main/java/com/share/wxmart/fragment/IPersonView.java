package com.share.wxmart.fragment;

import com.share.wxmart.activity.IBaseView;
import com.share.wxmart.bean.UserCoinsData;

/**
 * Success passes the request type and UserCoinsData. Failure passes only a message.
 */
public interface IPersonView extends IBaseView{

    void userCoins();

    void userCoinsSuccess(int type, UserCoinsData data);
    void userCoinsError(String msg);

}
