package com.share.wxmart.presenter;

import com.share.wxmart.bean.UserTryBean;

import java.util.ArrayList;

/**
 * 我的试用 presenter
 *
 
 */
public interface IMyTryPresenter {
    void userTry(int type, int current, int size);

    /**
     * type is returned with the list so it matches its request.
     */
    void userTrySuccess(int type, ArrayList<UserTryBean> beans);

    void userTryError(String message);
}
