/*
 * Logs in with a phone validation code through ValiLoginModel: getValidate asks the model for a
 * code, and loginIn sends the login type, phone and code. Each request shows its own loading
 * message, and each success or failure method hides it before forwarding to the view; both failure
 * paths carry only a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IValiLoginView;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.model.ValiLoginModel;

public class ValiLoginPresenter extends BasePresenter<IValiLoginView> implements IValiLoginPresenter{

    private ValiLoginModel mModel = new ValiLoginModel(this);

    @Override
    public void getValidate(String phone){
        getView().showLoading("获取验证码...");
        mModel.getValidate(phone);
    }

    @Override
    public void getValidateSuccess(String msg){
        getView().hideLoading();
        getView().getValidateSuccess(msg);
    }

    @Override
    public void getValidateFail(String msg){
        getView().hideLoading();
        getView().getValidateFail(msg);
    }

    @Override
    public void loginIn(int loginType, String phone, String validateCode){
        getView().showLoading("正在登陆中...");
        mModel.loginIn(loginType,phone,validateCode);
    }

    @Override
    public void loginInSuccess(LoginData loginData){
        getView().hideLoading();
        getView().loginInSuccess(loginData);
    }

    @Override
    public void loginInFail(String msg){
        getView().hideLoading();
        getView().loginInFail(msg);
    }
}
