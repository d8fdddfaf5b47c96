package com.share.wxmart.presenter;

import com.share.wxmart.bean.SignInData;

/**
 * vip会员详情 presenter interface
 *
 * 
 */
public interface IEnjoyDetailPresenter {
    void signIn(int type);

    /**
     * type comes back so the result matches its request.
     */
    void signInSuccess(int type, SignInData data);

    void signInError(String code, String message);
}
