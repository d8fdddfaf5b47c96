/*
 * Supports phone-code login for ValiLoginPresenter. getValidate requests a code for a phone
 * number, and loginIn then sends loginType, mobile and that code. Both serialize a string map to
 * JSON with Gson before calling OKHttpHandler, and each reports through its own success and fail
 * callbacks. Failures here pass only the display message, never the error code.
 */
package com.share.wxmart.model;

import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.presenter.ValiLoginPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

/**
 * http请求model类
 * 封装http请求方法
 * 将返回的json数据使用Gson解析成Java Bean类
 * 通过Presenter将javabean传递到View层
 */

public class ValiLoginModel {

    private ValiLoginPresenter mPresenter;

    public ValiLoginModel(ValiLoginPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getValidate(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("source", String.valueOf(2));
        // This is the same request as RegisteModel.getValidate except that type is "2" instead of
        // "4"; source stays "2".
        map.put("type", String.valueOf(2));
        map.put("target", phone);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e("vivi",data.toString());
        OKHttpHandler.getInstance().getValidate(data)
                .subscribe(new OKHttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.getValidateFail(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        // A null reply is passed on as null; otherwise the presenter gets its
                        // toString text.
                        if (data != null) {
                            mPresenter.getValidateSuccess(data.toString());
                        } else {
                            mPresenter.getValidateSuccess(null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * loginType is sent as given, with no per-type branching as in LoginModel; the map always
     * holds exactly the keys loginType, mobile and code.
     */
    public void loginIn(int loginType, String mobileNumber, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("loginType", String.valueOf(loginType));
        map.put("mobile", mobileNumber);
        map.put("code", code);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        OKHttpHandler.getInstance().loginIn(data)
                .subscribe(new OKHttpObserver<LoginData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.loginInFail(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LoginData data) {
                        mPresenter.loginInSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
