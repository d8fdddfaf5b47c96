/*
 * Handles binding a phone number to a WeChat login. One flow asks for a verification code, and the
 * other submits the mobile, password, code, invitation code and WeChat user info. Both go through
 * BindPhoneModel and return through Success or Fail methods, which first hide the loading
 * indicator shown when the request started.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IBindPhoneView;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.model.BindPhoneModel;
import com.share.wxmart.wxapi.WxLoginHelper;

/**
 * 绑定手机 presenter
 *
 * 
 */

public class BindPhonePresenter extends BasePresenter<IBindPhoneView> implements IBindPhonePresenter {

    private BindPhoneModel mModel;

    public BindPhonePresenter() {
        mModel = new BindPhoneModel(this);
    }

    @Override
    public void getValidate(String phone) {
        getView().showLoading("获取验证码...");
        mModel.getValidate(phone);
    }

    @Override
    public void getValidateSuccess(String message) {
        getView().hideLoading();
        getView().getValidateSuccess(message);
    }

    @Override
    public void getValidateFail(String message) {
        getView().hideLoading();
        getView().getValidateFail(message);
    }

    @Override
    public void bindIn(String mobile, String pwd, String validate, String invitationCode,
                       WxLoginHelper.WXUserInfoBean wxUserInfoBean) {
        getView().showLoading("正在登陆中...");
        mModel.bindIn(mobile, pwd, validate, invitationCode, wxUserInfoBean);
    }

    @Override
    public void bindInSuccess(LoginData data) {
        getView().hideLoading();
        getView().bindInSuccess(data);
    }

    @Override
    public void bindInFail(String message) {
        getView().hideLoading();
        getView().bindInFail(message);
    }
}
