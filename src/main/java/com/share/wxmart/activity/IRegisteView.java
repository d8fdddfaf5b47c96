/*
 * View contract for registration, answered by LoginData, and for a validation-code request.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.LoginData;

public interface IRegisteView extends IBaseView
{
    void register();
    void registerSuccess(LoginData registeBean);
    void registerFail(String msg);

    void getValidate();
    void getValidateSuccess(String msg);
    /**
     * Only this failure callback carries a code as well as a message.
     */
    void getValidateFail(String code,String msg);
}
