package com.share.wxmart.presenter;

import com.share.wxmart.bean.SignInData;

/**
 * vip会员详情 presenter interface
 *
 * 
 */
public interface IEnjoyDetailPresenter {
    void signIn(int position);

    /**
     * position lets the view match the result to its entry.
     */
    void signInSuccess(int position, SignInData data);

    void signInError(String code, String message);
}
