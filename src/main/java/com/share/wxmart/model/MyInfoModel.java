/*
 * Handles two profile edits for MyInfoPresenter: uploading a picture from a local path and
 * changing the nickname. Each method starts its own request through OKHttpHandler. Each reports
 * success, or failure with the error code and display message. The two requests share no state, so
 * they can be called in any order.
 */
package com.share.wxmart.model;

import com.google.gson.Gson;
import com.share.wxmart.bean.UPloadPicBean;
import com.share.wxmart.presenter.MyInfoPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class MyInfoModel {

    private MyInfoPresenter mPresenter;

    public MyInfoModel(MyInfoPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * picPath is handed to OKHttpHandler.uploadPic as given, and the presenter receives the
     * UPloadPicBean on success.
     */
    public void uploadPic(String picPath) {
        OKHttpHandler.getInstance().uploadPic(picPath)
                .subscribe(new OKHttpObserver<UPloadPicBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.uploadPicError(e.getErrCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UPloadPicBean data) {
                        mPresenter.uploadPicSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * The nickname is sent as JSON under the key "nickName". It is final so the observer can
     * return it to the presenter along with the server reply.
     */
    public void updateName(final String name) {
        Map<String, String> map = new HashMap<>();
        map.put("nickName",name);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        OKHttpHandler.getInstance().updateName(data)
                .subscribe(new OKHttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.updateNameError(e.getErrCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        // The reply is untyped. A non-null reply reaches the presenter as its
                        // toString text and a null reply as null, so updateNameSuccess must accept
                        // a null second argument.
                        if (data != null) {
                            mPresenter.updateNameSuccess(name,data.toString());
                        } else {
                            mPresenter.updateNameSuccess(name,null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
