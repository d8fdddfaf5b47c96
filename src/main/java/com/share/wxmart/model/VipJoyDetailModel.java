/*
 * Sends a sign-in request of a given type and hands the result to VipJoyDetailPresenter. signIn
 * wraps the type in a string map and subscribes to OKHttpHandler.signIn. The observer then calls
 * back with either the SignInData or the error code plus display message.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.SignInData;
import com.share.wxmart.presenter.VipJoyDetailPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class VipJoyDetailModel {

    private VipJoyDetailPresenter mPresenter;

    public VipJoyDetailModel(VipJoyDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * type is final so the observer can return it in signInSuccess; type 1, for example, is sent
     * as "1" and reported back as 1.
     */
    public void signIn(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        OKHttpHandler.getInstance().signIn(map)
                .subscribe(new OKHttpObserver<SignInData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.signInError(e.getErrCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SignInData data) {
                        mPresenter.signInSuccess(type, data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
