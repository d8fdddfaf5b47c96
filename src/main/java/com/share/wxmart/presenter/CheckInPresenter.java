/*
 * Backs the check-in screen with two requests to CheckInModel: checkSign fetches the current
 * sign-in state, and checkIn performs a check-in of a given type. Both show a loading indicator
 * when they start and hide it in whichever callback the model calls. Errors pass both a code and a
 * message on to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ICheckInView;
import com.share.wxmart.bean.CheckSignData;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.model.CheckInModel;

/**
 * 签到 presenter
 */
public class CheckInPresenter extends BasePresenter<ICheckInView> implements ICheckInPresenter {

    private CheckInModel mModel;

    public CheckInPresenter() {
        mModel = new CheckInModel(this);
    }

    @Override
    public void checkSign() {
        getView().showLoading("");
        mModel.checkSign();
    }

    @Override
    public void checkSignSuccess(CheckSignData data) {
        getView().hideLoading();
        getView().checkSignSuccess(data);
    }

    @Override
    public void checkSignError(String code, String message) {
        getView().hideLoading();
        getView().checkSignError(code, message);
    }

    /**
     * type goes to the model without any check.
     */
    @Override
    public void checkIn(int type) {
        getView().showLoading("");
        mModel.checkIn(type);
    }

    /**
     * The result arrives with the check-in type that was sent.
     */
    @Override
    public void checkInSuccess(int type, SignInData data) {
        getView().hideLoading();
        getView().checkInSuccess(type, data);
    }

    @Override
    public void checkInError(String code, String message) {
        getView().hideLoading();
        getView().checkInError(code, message);
    }
}
