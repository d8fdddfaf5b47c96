/*
 * Drives the two registration steps through RegisteModel: asking for a validation code for a
 * phone, then submitting the registration. Each request shows its own loading message before
 * calling the model, and each success or failure method hides the indicator before forwarding to
 * the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IRegisteView;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.model.RegisteModel;

public class RegistePresenter extends BasePresenter<IRegisteView> implements IRegistePresenter{

    private RegisteModel mModel = new RegisteModel(this);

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

    /**
     * Code-request failures forward both a code and a message, while registration failures forward
     * only a message.
     */
    @Override
    public void getValidateFail(String code,String msg){
        getView().hideLoading();
        getView().getValidateFail(code, msg);
    }

    @Override
    public void register(String mobile, String validate, String password,String inviteCode) {
        getView().showLoading("提交注册中...");
        // Argument order matches the interface: mobile, validation code, password, invite code.
        mModel.register(mobile,validate,password, inviteCode);
    }

    @Override
    public void registerSuccess(LoginData loginData){
        getView().hideLoading();
        getView().registerSuccess(loginData);
    }

    @Override
    public void registerFail(String msg){
        getView().hideLoading();
        getView().registerFail(msg);
    }
}
