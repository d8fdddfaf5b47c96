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

    /**
     * Implementations receive these by position, under different names.
     */
    void updataPwd(String smsCode, String smsToken, String password);

    void updataPwdSuccess(String data);

    void updataPwdError(String message);
}
