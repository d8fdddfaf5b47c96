/*
 * Runs the WeChat sign-in in two steps: getCODE sends an authorization request through the WeChat
 * SDK, and the code that comes back is handed to getTOKEN. getTOKEN runs on an io thread and makes
 * two HTTP GETs in a fixed order through the shared get helper, parsing each JSON answer with
 * Gson. The first trades the code for an access token and openid, and the second uses those to
 * fetch the user profile. The profile reaches the listener on the main thread, while any failure
 * along the way ends in a single toast. The activity and listener given to the constructor are
 * kept for the life of the helper.
 */
package com.share.wxmart.wxapi;

import android.app.Activity;

import com.google.gson.Gson;
import com.share.wxmart.R;
import com.share.wxmart.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信登录：getCODE 拉起微信授权，WXEntryActivity 把 code 交给 LoginActivity，
 * getTOKEN 用 code 换取 access_token 和用户信息，最后在主线程回调 authOk
 */
public class WxLoginHelper {
    private Activity mActivity;
    private WxAuthOkListener mListener;
    private IWXAPI mWxApi;

    public WxLoginHelper(Activity activity, WxAuthOkListener listener) {
        mActivity = activity;
        mListener = listener;
        // The third argument asks the SDK to check the app signature. The app id comes from the
        // same string resource that getTOKEN later sends as appid.
        mWxApi = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wx_app_id), true);
    }

    /**
     * 发起微信授权，结果由 WXEntryActivity 接收
     */
    public void getCODE(String state) {
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope is what lets the later sns/userinfo call return profile
        // fields. WeChat sends state back together with the code, so the caller can match the
        // answer to its request.
        req.scope = "snsapi_userinfo";
        req.state = state;
        mWxApi.sendReq(req);
    }

    /**
     * 用 code 换取 access_token，再获取用户信息
     */
    public void getTOKEN(final String code) {
        // Resource strings are read here on the calling thread, before the work moves to io, so
        // the callable only touches plain final strings.
        final String base = mActivity.getString(R.string.wx_oauth_base);
        final String appId = mActivity.getString(R.string.wx_app_id);
        Observable.fromCallable(new Callable<WXUserInfoBean>() {
            @Override
            public WXUserInfoBean call() throws Exception {
                // One client and one Gson are made per call and shared by both requests of this
                // login.
                OkHttpClient client = new OkHttpClient();
                Gson gson = new Gson();
                HttpUrl tokenUrl = HttpUrl.parse(base + "sns/oauth2/access_token").newBuilder()
                        .addQueryParameter("appid", appId)
                        .addQueryParameter("code", code)
                        .addQueryParameter("grant_type", "authorization_code")
                        .build();
                // Gson returns null for an empty body. A WeChat error answer still parses into
                // TokenBean, with access_token null and errmsg set, so the check below turns both
                // cases into an IOException.
                TokenBean token = gson.fromJson(get(client, tokenUrl), TokenBean.class);
                if (token == null || token.access_token == null) {
                    throw new IOException(token == null ? "empty token answer" : token.errmsg);
                }
                // The profile request needs both the token and the openid from the first answer,
                // so the two calls can only run in this order.
                HttpUrl infoUrl = HttpUrl.parse(base + "sns/userinfo").newBuilder()
                        .addQueryParameter("access_token", token.access_token)
                        .addQueryParameter("openid", token.openid)
                        .build();
                return gson.fromJson(get(client, infoUrl), WXUserInfoBean.class);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WXUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure ends here with the same message: HTTP status, WeChat error
                        // text or a parse error. The listener is not called in that case.
                        ToastUtil.showToastMessage(mActivity, "微信授权失败");
                    }

                    @Override
                    public void onNext(WXUserInfoBean wxUserInfoBean) {
                        // This runs on the main thread because of observeOn, so the listener may
                        // touch views. It is called at most once per getTOKEN, because
                        // fromCallable emits a single value.
                        mListener.authOk(wxUserInfoBean);
                    }
                });
    }

    /**
     * The call is synchronous, so it must run off the main thread, as it does inside getTOKEN. Any
     * non-2xx status becomes an IOException, and the response is closed in finally whether or not
     * the body was read.
     */
    private static String get(OkHttpClient client, HttpUrl url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /**
     * Gson fills these fields by matching JSON key names, so they must keep the spelling used on
     * the wire.
     */
    private static class TokenBean {
        String access_token;
        String openid;
        String errmsg;
    }

    /**
     * 微信用户信息
     */
    public static class WXUserInfoBean implements Serializable {
        /**
         * Field names match the keys of the profile answer, which Gson relies on when it fills
         * them.
         */
        public String openid;
        public String unionid;
        public String nickname;
        public String headimgurl;
    }

    /**
     * Callback for a finished WeChat login. It receives the parsed profile on the main thread.
     */
    public interface WxAuthOkListener {
        void authOk(WXUserInfoBean info);
    }
}
