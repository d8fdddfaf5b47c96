/*
 * View contract for updataPwd and getValidate, each with success and error callbacks carrying a
 * message.
 */
package com.share.wxmart.activity;

public interface IChangePwdView extends IBaseView
{
    void updataPwd();
    void updataPwdSuccess(String msg);
    void updataPwdError(String msg);

    void getValidate();
    void getValidateSuccess(String msg);
    void getValidateFail(String msg);
}
