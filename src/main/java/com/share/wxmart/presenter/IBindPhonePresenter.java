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

    /**
     * Implementations may name these differently; only the argument order binds them.
     */
    void bindIn(String mobile, String smsCode, String smsToken, String accessToken, WxLoginHelper.WXUserInfoBean authInfo);

    void bindInSuccess(LoginData data);

    void bindInFail(String message);
}
