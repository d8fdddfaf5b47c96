/*
 * Phone-binding contract: getValidate and bindIn start requests, and each has a success and a
 * failure callback for the model to report through.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.LoginData;
import com.share.wxmart.wxapi.WxLoginHelper;

/**
 * 绑定手机 presenter
 *
 * 
 */

public interface IBindPhonePresenter {
    void getValidate(String mobile);

    void getValidateSuccess(String message);

    void getValidateFail(String message);

    void bindIn(String mobile, String pwd, String validate, String invitationCode, WxLoginHelper.WXUserInfoBean wxUserInfoBean);

    void bindInSuccess(LoginData data);

    void bindInFail(String message);
}
