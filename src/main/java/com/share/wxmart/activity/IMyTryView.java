package com.share.wxmart.activity;

import com.share.wxmart.bean.UserTryBean;

import java.util.ArrayList;

/**
 * Trial list callbacks. Success passes the requested type together with the list.
 */
public interface IMyTryView extends IBaseView
{
    void userTry();
    void userTrySuccess(int type,ArrayList<UserTryBean> userTryBeans);
    void userTryError(String msg);
}
