package com.share.wxmart.presenter;

import com.share.wxmart.bean.UserTryBean;

import java.util.ArrayList;

/**
 * 我的试用 presenter
 *
 
 */
public interface IMyTryPresenter {
    void userTry(int current, int size, int type);

    /**
     * current is returned with the list so it matches its page.
     */
    void userTrySuccess(int current, ArrayList<UserTryBean> beans);

    void userTryError(String message);
}
