/*
 * View contract with a bind request and a validation-code request, each paired with a success and
 * a failure callback.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.LoginData;

public interface IBindPhoneView extends IBaseView
{
    void bindIn();
    void bindInSuccess(LoginData registeBean);
    void bindInFail(String msg);

    void getValidate();
    void getValidateSuccess(String msg);
    void getValidateFail(String msg);
}
