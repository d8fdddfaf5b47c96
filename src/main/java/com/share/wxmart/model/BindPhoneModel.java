/*
 * Handles the two requests for binding a phone number to an account opened through WxLoginHelper:
 * first requesting a verification code, then registering the phone with that code. Both build a
 * map, serialise it with Gson and pass the JSON to OKHttpHandler. Results go to the success or
 * failure methods of BindPhonePresenter. bindIn reads the stored network ip and city values from
 * SharedPreHandler at the moment it runs.
 */
package com.share.wxmart.model;

import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.BindPhonePresenter;
import com.share.wxmart.wxapi.MD5;
import com.share.wxmart.wxapi.WxLoginHelper;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneModel {
  private BindPhonePresenter mPresenter;

  public BindPhoneModel(BindPhonePresenter mPresenter) {
    this.mPresenter = mPresenter;
  }
  /*获取验证码*/
  public void getValidate(String phone){
    Map<String, Object> map = new HashMap<>();
    // Source 2 and type 1 are sent as strings. ChangePwdModel calls the same endpoint with type 5.
    map.put("source",String.valueOf(2));
    map.put("type",String.valueOf(1));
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
                // A null result still counts as success, and the presenter receives null instead
                // of a string.
                if (o != null){
                  mPresenter.getValidateSuccess(o.toString());
                }else{
                  mPresenter.getValidateSuccess(null);
                }
              }
            });
  }
  /*绑定手机号码*/
  public void bindIn(String moblie, String pwd, String validate,String invitationCode, WxLoginHelper.WXUserInfoBean wxUserInfoBean){
    Map<String, Object> map= new HashMap<>();
    map.put("regSource", String.valueOf(2));
    map.put("mobile",moblie);
    // Only the MD5.getSign form of the password goes into the request; the plain text is not put
    // in the map.
    map.put("password", MD5.getSign(pwd));
    map.put("code",validate);
    // The openid key carries the bean's unionid value, not a separate openid field.
    map.put("openid",wxUserInfoBean.unionid);
    map.put("invitationCode",invitationCode);
    map.put("headimgurl",wxUserInfoBean.headimgurl);
    // The same headimgurl value is sent under three keys: headimgurl, qrcodeUrl and image.
    map.put("qrcodeUrl",wxUserInfoBean.headimgurl);
    map.put("image",wxUserInfoBean.headimgurl);
    map.put("nickname",wxUserInfoBean.nickname);
    map.put("region",SharedPreHandler.getInstance().getString("app_network_ip_key"));
    map.put("city",SharedPreHandler.getInstance().getString("app_network_city_key"));

    Gson gson = new Gson();
    String json = gson.toJson(map);
    OKHttpHandler.getInstance().bindIn(json).
            subscribe(new OKHttpObserver<LoginData>() {
              @Override
              protected void onError(HttpRequestException error) {
               mPresenter.bindInFail(error.getDisplayMessage());
              }

              @Override
              public void onCompleted() {
              }

              @Override
              public void onNext(LoginData loginData) {
                mPresenter.bindInSuccess(loginData);
              }
            });

  }
}
