/*
 * Fetches the daily sign-in state and records a sign-in for CheckInPresenter. checkSign takes no
 * parameters and yields a CheckSignData. checkIn sends its type as a string in a map rather than
 * as JSON, and passes that same type back to checkInSuccess along with the SignInData. Both
 * failure callbacks pass the error code as well as the display message.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.CheckSignData;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.presenter.CheckInPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class CheckInModel {
    private CheckInPresenter mPresenter;

    public CheckInModel(CheckInPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /*检查签到并返回被签记录*/
    public void checkSign(){
        OKHttpHandler.getInstance()
                .checkSign()
                .subscribe(new OKHttpObserver<CheckSignData>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.checkSignError(error.getErrCode(),error.getDisplayMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CheckSignData checkSignData) {
                        mPresenter.checkSignSuccess(checkSignData);
                    }
                });
    }

    /*享币每日签到*/
    public void checkIn(int type){
        // Unlike the JSON bodies built in the other models, this is a plain string map; for
        // example, type 3 is sent as "3".
        Map<String,String> map = new HashMap<>();
        map.put("type",String.valueOf(type));
        OKHttpHandler.getInstance()
                .checkIn(map)
                .subscribe(new OKHttpObserver<SignInData>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.checkInError(error.getErrCode(),error.getDisplayMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SignInData signInData) {
                        mPresenter.checkInSuccess(type,signInData);
                    }
                });
    }
}
