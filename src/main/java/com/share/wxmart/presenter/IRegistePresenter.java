/*
 * Pairs two requests, a validation code for a phone and a registration, with their own success and
 * failure callbacks; code failures carry a code and a message, registration failures only a
 * message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.LoginData;

public interface IRegistePresenter{
    void getValidate(String phone);
    void getValidateSuccess(String msg);
    void getValidateFail(String code,String msg);
    void register(String mobile,String validate,String psw, String invateCode);
    void registerSuccess(LoginData loginData);
    void registerFail(String msg);
}
