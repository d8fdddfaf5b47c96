/*
 * View contract pairing a validation-code request with a login request that answers with LoginData
 * or a failure message.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.LoginData;

public interface IValiLoginView extends IBaseView
{
    void getValidate();
    void getValidateSuccess(String msg);
    void getValidateFail(String msg);

    void loginIn();
    void loginInSuccess(LoginData registeBean);
    void loginInFail(String msg);
}
