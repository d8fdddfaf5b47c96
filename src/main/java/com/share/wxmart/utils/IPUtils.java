/*
 * Fetches a JSON reply from a lookup URL held in string resources on an RxJava io thread, then
 * stores its ip and city fields through SharedPreHandler. The call is fire-and-forget: nothing is
 * returned. A thrown exception reaches the empty onError, a non-success status gives a null that
 * onNext skips, and in both cases the stored values stay as they were.
 */
package com.share.wxmart.utils;

import com.google.gson.Gson;
import com.share.wxmart.R;
import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.common.SharedConstant;
import com.share.wxmart.common.SharedPreHandler;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 获取本机外网ip和所在城市，保存到本地（注册和绑定手机时上传）
 */
public class IPUtils {

    public static void getOutIPAddress() {
        final String url = BaseApplication.getInstance().getString(R.string.ip_lookup_url);
        // fromCallable defers the blocking request until subscribe. subscribeOn moves it off the
        // calling thread, and with no observeOn the subscriber also runs on that io thread.
        Observable.fromCallable(new Callable<IpBean>() {
            @Override
            public IpBean call() throws Exception {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                try {
                    // A non-2xx reply yields null rather than an error, and onNext skips it.
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    // Gson matches the JSON keys ip and city by field name and ignores other keys;
                    // a missing key leaves its field null, which is then stored as null.
                    return new Gson().fromJson(response.body().string(), IpBean.class);
                } finally {
                    // Closing in finally releases the response whether parsing succeeds or throws.
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<IpBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without an answer the stored values stay as they were.
                    }

                    @Override
                    public void onNext(IpBean ipBean) {
                        if (ipBean != null) {
                            SharedPreHandler.getInstance().setString(SharedConstant.CON_NETWORK_IP_KEY, ipBean.ip);
                            SharedPreHandler.getInstance().setString(SharedConstant.CON_NETWORK_CITY_KEY, ipBean.city);
                        }
                    }
                });
    }

    /**
     * Gson sets these fields by reflection, so their names must match the reply's keys.
     */
    private static class IpBean {
        String ip;
        String city;
    }
}
