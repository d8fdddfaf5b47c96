/*
 * Drives registration for RegistePresenter in two steps. getValidate asks the server for a code
 * sent to a phone number, and register submits the mobile, that code, the password and an
 * invitation code. Both methods build a string map, serialize it to JSON with Gson and send it
 * through OKHttpHandler, and each reports through its own presenter callbacks. Nothing here
 * enforces the order, so the caller must request the code before registering.
 */
package com.share.wxmart.model;

import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.RegistePresenter;
import com.share.wxmart.wxapi.MD5;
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

public class RegisteModel {

    private RegistePresenter mPresenter;

    public RegisteModel(RegistePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getValidate(String phone) {
        Map<String, String> map = new HashMap<>();
        // source and type are fixed at "2" and "4"; only target changes between calls.
        // ValiLoginModel sends the same request with type "2".
        map.put("source", String.valueOf(2));
        map.put("type", String.valueOf(4));
        map.put("target", phone);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e("vivi", data.toString());
        OKHttpHandler.getInstance().getValidate(data)
                .subscribe(new OKHttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        // Unlike the register failure path, this one passes the error code as well
                        // as the display message.
                        mPresenter.getValidateFail(e.getErrCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        // The reply is untyped. Non-null replies are passed on as their toString
                        // text and null stays null, so getValidateSuccess must handle null.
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


    public void register(String mobile, String smsValidate, String password, String invatationCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", smsValidate);
        // As in LoginModel, the password goes through MD5.getSign before sending, and regSource is
        // fixed at "2".
        map.put("password", MD5.getSign(password));
        map.put("invitationCode", invatationCode);
        map.put("regSource", String.valueOf(2));
        // Region and city are read from SharedPreHandler under these keys, so they carry whatever
        // was stored there before this call.
        map.put("region", SharedPreHandler.getInstance().getString("app_network_ip_key"));
        map.put("city", SharedPreHandler.getInstance().getString("app_network_city_key"));
        Gson gson = new Gson();
        String data = gson.toJson(map);
        OKHttpHandler.getInstance().register(data)
                .subscribe(new OKHttpObserver<LoginData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.registerFail(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(LoginData data) {
                        mPresenter.registerSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
