/*
 * Pairs a code request for a phone and a login by type, phone and code, each with a success
 * callback and a message-only failure callback.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.LoginData;

public interface IValiLoginPresenter {
    void getValidate(String phone);
    void getValidateSuccess(String msg);
    void getValidateFail(String msg);
    void loginIn(int loginType, String phone, String validateCode);
    void loginInSuccess(LoginData loginData);
    void loginInFail(String msg);
}
