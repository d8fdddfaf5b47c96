/*
 * Sign-in by type; success echoes the type, and errors carry a code and a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.SignInData;

public interface IVipJoyDetailPresenter {
    void signIn(int type);
    void signInSuccess(int type, SignInData signInData);
    void signInError(String code, String msg);
}
