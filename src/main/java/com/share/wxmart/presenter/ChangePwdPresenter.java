/*
 * Runs the change-password screen in two steps: getValidate asks ChangePwdModel for a verification
 * code, and updataPwd sends the phone, code and new password. Each step shows its own loading
 * text, and its Success or Error callback hides it before passing the message to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IChangePwdView;
import com.share.wxmart.model.ChangePwdModel;

/**
 * 修改密码 presenter
 *
 * 
 */

public class ChangePwdPresenter extends BasePresenter<IChangePwdView> implements IChangePwdPresenter{

    private ChangePwdModel mModel;

    public ChangePwdPresenter() {
        mModel = new ChangePwdModel(this);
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

    /**
     * Nothing here ties this call to an earlier getValidate; whatever code the user typed is
     * forwarded.
     */
    @Override
    public void updataPwd(String phone, String validate, String pwd) {
        getView().showLoading("修改密码...");
        mModel.updataPwd(phone, validate, pwd);
    }

    @Override
    public void updataPwdSuccess(String message) {
        getView().hideLoading();
        getView().updataPwdSuccess(message);
    }

    @Override
    public void updataPwdError(String message) {
        getView().hideLoading();
        getView().updataPwdError(message);
    }
}
