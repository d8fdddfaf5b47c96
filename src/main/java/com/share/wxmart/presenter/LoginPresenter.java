/*
 * Runs login through LoginModel. loginIn shows a loading message, then hands account, password,
 * verify code and the WxLoginHelper user info to the model. loginInSuccess and loginInFail each
 * hide the indicator first and then pass the login data or the message on to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ILoginView;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.model.LoginModel;
import com.share.wxmart.wxapi.WxLoginHelper;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter{

    /**
     * The model is given this presenter as soon as the field initializer runs, before any request
     * is made.
     */
    private LoginModel mModel = new LoginModel(this);

    @Override
    public void loginIn(int loginType, String account, String password, String verifyCode, WxLoginHelper.WXUserInfoBean userInfo){
        getView().showLoading("正在登陆中...");
        // loginType is not checked here. Every argument, including verifyCode and userInfo, goes to
        // the model as given.
        mModel.loginIn(loginType,account,password,verifyCode, userInfo);
    }

    @Override
    public void loginInSuccess(LoginData data){
        getView().hideLoading();
        getView().loginInSuccess(data);
    }

    @Override
    public void loginInFail(String msg){
        getView().hideLoading();
        getView().loginInFail(msg);
    }
}
