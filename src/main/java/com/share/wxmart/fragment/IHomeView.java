package com.share.wxmart.fragment;

import com.share.wxmart.activity.IBaseView;
import com.share.wxmart.bean.HomeData;

/**
 * Success passes the page number and HomeData. Failure passes only a message.
 */
public interface IHomeView extends IBaseView{

    void getHome();

    void getHomeSuccess(int current, HomeData data);
    void getHomeFail(String msg);

}
