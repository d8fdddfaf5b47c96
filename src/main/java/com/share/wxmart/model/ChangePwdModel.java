/*
 * Drives the forgotten-password reset for ChangePwdPresenter. getValidate asks the server to send
 * a verification code to the phone, and updataPwd then submits the phone, that code and the new
 * password. Both build a map, turn it into JSON with Gson and send it through OKHttpHandler. On
 * success the presenter gets a string form of the result, or null; on failure it gets the error's
 * display message.
 */
package com.share.wxmart.model;

import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.presenter.ChangePwdPresenter;
import com.share.wxmart.wxapi.MD5;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdModel {
    private ChangePwdPresenter mPresenter;

    public ChangePwdModel(ChangePwdPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    /*获取验证码*/
    public void getValidate(String phone){
        Map<String, Object> map = new HashMap<>();
        map.put("source",String.valueOf(2));
        // This uses the same endpoint and source as BindPhoneModel's code request; only this type
        // value differs, which is 1 there.
        map.put("type",String.valueOf(5));  //修改密码
        map.put("target",phone);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("vivi", json.toString());
        OKHttpHandler.getInstance()
                .getValidate(json)
                .subscribe(new OKHttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.getValidateFail(error.getDisplayMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(Object o) {
                        // A null result still counts as success and reaches the presenter as null.
                        if (o != null){
                            mPresenter.getValidateSuccess(o.toString());
                        }else{
                            mPresenter.getValidateSuccess(null);
                        }
                    }
                });
    }
    /*忘记密码修改密码*/
    public void updataPwd(String phone,String validate,String pwd){
        Map<String, Object> map = new HashMap<>();
            map.put("mobile",phone);
            map.put("code",validate);
            // Hashed with MD5.getSign before sending, the same way BindPhoneModel hashes the
            // password when it binds a phone.
            map.put("password",MD5.getSign(pwd));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        OKHttpHandler.getInstance()
                .updataPwd(json)
                .subscribe(new OKHttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.updataPwdError(error.getDisplayMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(Object o) {
                        // The success value is whatever toString gives for the parsed server
                        // result, or null if there was none.
                        if (o != null){
                            mPresenter.updataPwdSuccess(o.toString());
                        }else{
                            mPresenter.updataPwdSuccess(null);
                        }
                    }
                });

    }
}
