/*
 * Change-password contract: request a verification code, then update the password, each step with
 * its own success and error callback.
 */
package com.share.wxmart.presenter;

/**
 *
 * 修改密码 presenter
 *
 * 
 */

public interface IChangePwdPresenter {
    void getValidate(String mobile);

    void getValidateSuccess(String message);

    void getValidateFail(String message);

    void updataPwd(String phone, String validate, String pwd);

    void updataPwdSuccess(String data);

    void updataPwdError(String message);
}
