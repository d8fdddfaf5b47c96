/*
 * Handles the sign-in request on the VIP detail screen. signIn shows a loading indicator and
 * passes the type to EnjoyDetailModel. The model's signInSuccess or signInError hides the
 * indicator and forwards the result, and an error carries both a code and a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IEnjoyDetailView;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.model.EnjoyDetailModel;

/**
 * vip会员详情
 *
 * 
 */
public class EnjoyDetailPresenter extends BasePresenter<IEnjoyDetailView> implements IEnjoyDetailPresenter {

    private EnjoyDetailModel mModel;

    public EnjoyDetailPresenter() {
        mModel = new EnjoyDetailModel(this);
    }

    @Override
    public void signIn(int type) {
        getView().showLoading("");
        mModel.signIn(type);
    }

    /**
     * The result arrives with the reading-reward type that was asked for.
     */
    @Override
    public void signInSuccess(int type, SignInData data) {
        getView().hideLoading();
        getView().signInSuccess(type, data);
    }

    @Override
    public void signInError(String code, String message) {
        getView().hideLoading();
        getView().signInError(code, message);
    }
}
