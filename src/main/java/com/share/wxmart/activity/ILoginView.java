/*
 * View contract for a login request answered by LoginData or a failure message.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.LoginData;

public interface ILoginView extends IBaseView
{
    void loginIn();

    void loginInSuccess(LoginData loginData);

    void loginInFail(String msg);
}
