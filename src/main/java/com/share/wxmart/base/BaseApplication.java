/*
 * Keeps the single Application object in a static field so other classes can reach it without a
 * Context, and sets up shared services in onCreate before any screen runs. The login checks read
 * the session id through SharedPreHandler, so they depend on its init having run first.
 */
package com.share.wxmart.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.share.wxmart.R;
import com.share.wxmart.activity.LoginActivity;
import com.share.wxmart.common.SharedConstant;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.utils.ImageUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 全局Application：初始化本地存储、图片加载和微信SDK，并提供登录判断与服务器地址
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until onCreate runs, so getInstance called earlier returns null.
        instance = this;
        // Both must run before any screen reads settings or loads an image.
        SharedPreHandler.getInstance().init(this);
        ImageUtils.init(this);
        //注册微信
        String appId = getString(R.string.wx_app_id);
        // Registers with the same id the API object was built for; the third argument turns on the
        // SDK's signature check.
        WXAPIFactory.createWXAPI(this, appId, true).registerApp(appId);
    }

    /**
     * 是否登录：本地保存了非空的sessionId
     */
    public boolean isUserLogin() {
        // Only presence matters: any non-empty stored session id counts as logged in, with no
        // check against the server.
        return !TextUtils.isEmpty(SharedPreHandler.getInstance().getString(SharedConstant.CON_USER_INFO_KEY_SESSIONID));
    }

    /**
     * 已登录返回true；未登录时打开登录页面并返回false
     */
    public boolean isUserLoginNoGoLogin(Activity activity) {
        if (isUserLogin()) {
            return true;
        }
        // The login screen opens on top of the caller, which still gets false and is expected to
        // stop its own action.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    /**
     * 服务器地址，以"/"结尾
     */
    public String getHttpConfig() {
        return getString(R.string.http_config);
    }
}
