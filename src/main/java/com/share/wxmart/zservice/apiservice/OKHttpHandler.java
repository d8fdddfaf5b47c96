/*
 * Builds one Retrofit client over ApiService and wraps every endpoint, so callers get ready-to-use
 * Observables. Each public method first turns its arguments into the form its endpoint takes: JSON
 * text into a RequestBody, maps passed straight through, or a file into a multipart part. The
 * answer then goes through request, which checks the code, unwraps data and sets the threads
 * through schedule. downLoadImageBitmap skips the unwrapping and decodes the raw body instead. The
 * instance is a lazily created singleton, so the base URL is read only once, on the first
 * getInstance.
 */
package com.share.wxmart.zservice.apiservice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.share.wxmart.base.BaseApplication;
import com.share.wxmart.bean.BaseInfoData;
import com.share.wxmart.bean.CheckSignData;
import com.share.wxmart.bean.CoinConvertData;
import com.share.wxmart.bean.ConvertRecordBean;
import com.share.wxmart.bean.HomeData;
import com.share.wxmart.bean.LoginData;
import com.share.wxmart.bean.SearchData;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.bean.TryData;
import com.share.wxmart.bean.TryReportData;
import com.share.wxmart.bean.TryZoneData;
import com.share.wxmart.bean.UPloadPicBean;
import com.share.wxmart.bean.UserCoinBean;
import com.share.wxmart.bean.UserCoinsData;
import com.share.wxmart.bean.UserTryBean;
import com.share.wxmart.bean.VipJoyData;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.zservice.exceptions.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络请求入口：每个方法返回已切换线程（io 执行、主线程回调）并已解包 data 的 Observable
 */
public class OKHttpHandler {

    /**
     * The shared media type for every JSON body built by json().
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private static OKHttpHandler mInstance;
    private ApiService mApiService;

    /**
     * The constructor is private, so getInstance is the only way to get an instance. The
     * interceptor added here sees every request the service makes.
     */
    private OKHttpHandler() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OkHttpInterceptor())
                .build();
        // The base URL is read from the application once, here, so changing that setting later
        // does not affect this instance. Retrofit rejects a base URL that does not end in a slash,
        // and the relative ApiService paths are appended after it.
        mApiService = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getHttpConfig())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so that two threads calling at the same time cannot both build an instance.
     */
    public static synchronized OKHttpHandler getInstance() {
        if (mInstance == null) {
            mInstance = new OKHttpHandler();
        }
        return mInstance;
    }

    /*io 线程请求，主线程回调*/
    private <T> Observable<T> schedule(Observable<T> observable) {
        // subscribeOn puts the HTTP call on the io pool. observeOn moves every emission and every
        // error to the main thread, so subscribers may update views.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*解包 {code,message,data}：code 不是 "200" 时抛出 HttpException；data 可以为 null*/
    private <T> Observable<T> request(Observable<HttpResult<T>> observable) {
        // The map runs on the io thread, before observeOn, so a thrown HttpException reaches the
        // subscriber as onError on the main thread. For example, code "500" with message "busy"
        // becomes HttpException("500", "busy"), while code "200" with null data emits null.
        return schedule(observable.map(new Func1<HttpResult<T>, T>() {
            @Override
            public T call(HttpResult<T> result) {
                // The code is compared as a string. A missing code is null here, so it fails the
                // check and is thrown with a null error code.
                if (!"200".equals(result.getCode())) {
                    throw new HttpException(result.getCode(), result.getMessage());
                }
                return result.getData();
            }
        }));
    }

    /**
     * The text is sent exactly as given. Nothing checks that it is valid JSON.
     */
    private RequestBody json(String json) {
        return RequestBody.create(JSON, json);
    }

    /*基础配置（帮助、协议等）*/
    public Observable<BaseInfoData> getBaseInfo() {
        return request(mApiService.getBaseInfo());
    }

    /*产品详情 type: 1 优惠券 2 限时秒杀 3 试用 4 享币兑换*/
    public Observable<SkuDetailData> getSkuDetail(String id, String type) {
        return request(mApiService.getSkuDetail(id, type));
    }

    /*申请试用 / 填写收货地址*/
    public Observable<Object> applyTryAddres(String json) {
        return request(mApiService.applyTryAddres(json(json)));
    }

    /*获取短信验证码*/
    public Observable<Object> getValidate(String json) {
        return request(mApiService.getValidate(json(json)));
    }

    /*微信绑定手机号*/
    public Observable<LoginData> bindIn(String json) {
        return request(mApiService.bindIn(json(json)));
    }

    /*修改密码*/
    public Observable<Object> updataPwd(String json) {
        return request(mApiService.updataPwd(json(json)));
    }

    /*今日是否已签到*/
    public Observable<CheckSignData> checkSign() {
        return request(mApiService.checkSign());
    }

    /*签到*/
    public Observable<SignInData> checkIn(Map<String, String> map) {
        return request(mApiService.checkIn(map));
    }

    /*搜索商品*/
    public Observable<SearchData> searchSku(Map<String, String> map) {
        return request(mApiService.searchSku(map));
    }

    /*享币兑换商品列表*/
    public Observable<CoinConvertData> coinConvert(Map<String, String> map) {
        return request(mApiService.coinConvert(map));
    }

    /*享币兑换*/
    public Observable<String> convertAddr(String json) {
        // The data part of this answer is a String, unlike the Object returned by the other POSTs.
        return request(mApiService.convertAddr(json(json)));
    }

    /*兑换记录*/
    public Observable<ArrayList<ConvertRecordBean>> convertRecord() {
        return request(mApiService.convertRecord());
    }

    /*文章列表 articleType: 1 品牌专享 0 好享种草*/
    public Observable<VipJoyData> vipJoy(Map<String, String> map) {
        return request(mApiService.vipJoy(map));
    }

    /*首页*/
    public Observable<HomeData> getHome(String json) {
        return request(mApiService.getHome(json(json)));
    }

    /*登录*/
    public Observable<LoginData> loginIn(String json) {
        return request(mApiService.loginIn(json(json)));
    }

    /*享币明细*/
    public Observable<ArrayList<UserCoinBean>> userDetailCoins(Map<String, String> map) {
        return request(mApiService.userDetailCoins(map));
    }

    /*上传头像*/
    public Observable<UPloadPicBean> uploadPic(String path) {
        // The file is not read here. A File-backed RequestBody streams its file when the request
        // is written, so a bad path fails only then, as an error on the Observable.
        File file = new File(path);
        // The form field is named file and carries the file's own name. The part is declared
        // image/jpeg whatever the file actually holds.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        return request(mApiService.uploadPic(part));
    }

    /*修改昵称*/
    public Observable<Object> updateName(String json) {
        return request(mApiService.updateName(json(json)));
    }

    /*我的试用*/
    public Observable<ArrayList<UserTryBean>> userTry(Map<String, String> map) {
        return request(mApiService.userTry(map));
    }

    /*享币和成长值*/
    public Observable<UserCoinsData> userCoins(Map<String, String> map) {
        return request(mApiService.userCoins(map));
    }

    /*注册*/
    public Observable<LoginData> register(String json) {
        return request(mApiService.register(json(json)));
    }

    /*试用页 banner 和分类*/
    public Observable<TryData> banner() {
        return request(mApiService.banner());
    }

    /*试用报告*/
    public Observable<TryReportData> tryReport(Map<String, String> map) {
        return request(mApiService.tryReport(map));
    }

    /*试用专区*/
    public Observable<TryZoneData> tryZone(Map<String, String> map) {
        return request(mApiService.tryZone(map));
    }

    /*阅读奖励 type: 4 好享种草 5 品牌专享*/
    public Observable<SignInData> signIn(Map<String, String> map) {
        return request(mApiService.signIn(map));
    }

    /*下载分享缩略图，图片 id 先补全成地址*/
    public Observable<Bitmap> downLoadImageBitmap(String url) {
        // ImageUtils turns the image id into a full address before the call, and because
        // ApiService uses @Url, that address overrides the base URL. The answer bypasses request,
        // since image bytes have no HttpResult wrapper.
        return schedule(mApiService.downLoadImage(ImageUtils.getFullImgUrl(url)).map(new Func1<ResponseBody, Bitmap>() {
            @Override
            public Bitmap call(ResponseBody body) {
                try {
                    // decodeStream returns null when the bytes are not an image, and that null is
                    // then emitted to onNext. The body is closed in finally even if decoding
                    // throws.
                    return BitmapFactory.decodeStream(body.byteStream());
                } finally {
                    body.close();
                }
            }
        }));
    }
}
