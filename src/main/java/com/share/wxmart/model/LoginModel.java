/*
 * Builds a login request for one of three login types and reports the result to LoginPresenter.
 * loginIn fills a string map with fields chosen by loginType and serializes it to JSON with Gson.
 * It then passes that JSON to OKHttpHandler.loginIn, and the observer forwards either the
 * LoginData or the display message.
 */
package com.share.wxmart.model;

import com.google.gson.Gson;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.presenter.LoginPresenter;
import com.share.wxmart.wxapi.MD5;
import com.share.wxmart.wxapi.WxLoginHelper;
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

public class LoginModel {

    private LoginPresenter mPresenter;

    public LoginModel(LoginPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    // loginType: 1 = password, 2 = SMS code, 3 = WeChat
    public void loginIn(int loginType, String mobile, String password, String verifyCode, WxLoginHelper.WXUserInfoBean wxUserInfoBean) {
        Map<String, String> map = new HashMap<>();
        map.put("loginType", String.valueOf(loginType));
        // Only the fields of the matching branch are added; any other loginType sends just the
        // loginType key. In this branch the password goes through MD5.getSign before it enters the
        // map.
        if (loginType == 1) {
            map.put("mobile", mobile);
            map.put("password", MD5.getSign(password));
        } else if (loginType == 2) {
            map.put("mobile", mobile);
            map.put("code", verifyCode);
        } else if (loginType == 3) {
            map.put("openid",wxUserInfoBean.unionid);
            map.put("image",wxUserInfoBean.headimgurl);
            map.put("nickname",wxUserInfoBean.nickname);
        }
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
