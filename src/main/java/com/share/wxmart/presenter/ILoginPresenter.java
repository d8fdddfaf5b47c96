/*
 * Login contract: one loginIn call carries all the credential fields plus the WeChat user info,
 * answered by login data or a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.LoginData;
import com.share.wxmart.wxapi.WxLoginHelper;

/**
 * 登录界面 presenter
 *
 */

public interface ILoginPresenter {

    void loginIn(int loginType, String mobile, String password, String verifyCode, WxLoginHelper.WXUserInfoBean wxUserInfoBean);

    void loginInSuccess(LoginData data);

    void loginInFail(String message);
}
