/*
 * Declares the backend HTTP endpoints for Retrofit, which OKHttpHandler turns into a working
 * implementation at run time. Every method except downLoadImage wraps its payload in HttpResult,
 * so OKHttpHandler can check and unwrap answers in one place. downLoadImage returns the raw body
 * instead. POST calls take a ready RequestBody, GET calls take @Query or @QueryMap parameters, and
 * the avatar upload is multipart. Each method returns an Observable that sends nothing until it is
 * subscribed.
 */
package com.share.wxmart.zservice.apiservice;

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

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 接口定义，路径相对于 BaseApplication.getHttpConfig()
 */
public interface ApiService {

    @GET("app/base/info")
    Observable<HttpResult<BaseInfoData>> getBaseInfo();

    /**
     * Both values are appended as query parameters as given; Retrofit leaves out a parameter whose
     * value is null.
     */
    @GET("app/sku/detail")
    Observable<HttpResult<SkuDetailData>> getSkuDetail(@Query("id") String id, @Query("type") String type);

    /**
     * The body is whatever JSON text the caller built. Retrofit sends a RequestBody as it is,
     * without passing it through the Gson converter.
     */
    @POST("app/trial/apply")
    Observable<HttpResult<Object>> applyTryAddres(@Body RequestBody json);

    @POST("app/sms/code")
    Observable<HttpResult<Object>> getValidate(@Body RequestBody json);

    @POST("app/user/bind")
    Observable<HttpResult<LoginData>> bindIn(@Body RequestBody json);

    @POST("app/user/password")
    Observable<HttpResult<Object>> updataPwd(@Body RequestBody json);

    @GET("app/sign/check")
    Observable<HttpResult<CheckSignData>> checkSign();

    /**
     * This uses the same path as signIn below. The two differ only in the parameters callers put
     * into the map.
     */
    @GET("app/sign/in")
    Observable<HttpResult<SignInData>> checkIn(@QueryMap Map<String, String> map);

    @GET("app/sku/search")
    Observable<HttpResult<SearchData>> searchSku(@QueryMap Map<String, String> map);

    @GET("app/coins/products")
    Observable<HttpResult<CoinConvertData>> coinConvert(@QueryMap Map<String, String> map);

    /**
     * The data of this answer is typed as String, so Gson expects a JSON string or null in that
     * slot.
     */
    @POST("app/coins/exchange")
    Observable<HttpResult<String>> convertAddr(@Body RequestBody json);

    /**
     * Retrofit reads the full generic return type, which lets Gson build the list elements as
     * ConvertRecordBean.
     */
    @GET("app/coins/records")
    Observable<HttpResult<ArrayList<ConvertRecordBean>>> convertRecord();

    @GET("app/article/list")
    Observable<HttpResult<VipJoyData>> vipJoy(@QueryMap Map<String, String> map);

    @POST("app/home")
    Observable<HttpResult<HomeData>> getHome(@Body RequestBody json);

    @POST("app/user/login")
    Observable<HttpResult<LoginData>> loginIn(@Body RequestBody json);

    @GET("app/user/coins/detail")
    Observable<HttpResult<ArrayList<UserCoinBean>>> userDetailCoins(@QueryMap Map<String, String> map);

    @Multipart
    @POST("app/user/avatar")
    Observable<HttpResult<UPloadPicBean>> uploadPic(@Part MultipartBody.Part file);

    @POST("app/user/nickname")
    Observable<HttpResult<Object>> updateName(@Body RequestBody json);

    @GET("app/user/trials")
    Observable<HttpResult<ArrayList<UserTryBean>>> userTry(@QueryMap Map<String, String> map);

    @GET("app/user/coins")
    Observable<HttpResult<UserCoinsData>> userCoins(@QueryMap Map<String, String> map);

    @POST("app/user/register")
    Observable<HttpResult<LoginData>> register(@Body RequestBody json);

    @GET("app/trial/home")
    Observable<HttpResult<TryData>> banner();

    @GET("app/trial/reports")
    Observable<HttpResult<TryReportData>> tryReport(@QueryMap Map<String, String> map);

    @GET("app/trial/products")
    Observable<HttpResult<TryZoneData>> tryZone(@QueryMap Map<String, String> map);

    @GET("app/sign/in")
    Observable<HttpResult<SignInData>> signIn(@QueryMap Map<String, String> map);

    @GET
    Observable<ResponseBody> downLoadImage(@Url String url);
}
