/*
 * Logs each outgoing request's parameters, passes them to RequestMapUtils signing helpers, adds a
 * sessionId header, sends the request and logs the response text. GET parameters come from the URL
 * query. POST parameters come from form fields or, for any other body type, from the raw UTF-8
 * text. The sessionId is read from SharedPreHandler under the key that
 * HttpExceptionEngine.clearAllUserInfo empties. The response is logged from a copy of its buffer
 * and returned as is.
 */
package com.share.wxmart.zservice.apiservice;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.common.SharedPreHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Connection;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSink;
import okio.Okio;

public class OkHttpInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取切面公共参数
        HttpUrl httpUrl = request.url().newBuilder().build();
        if (TextUtils.isEmpty(request.method()) == false && request.method().equals("GET")) { //Get请求
            Set<String> queryParameterNames = httpUrl.queryParameterNames();
            // TreeMap sorts keys, so "?b=2&a=1" is logged as {"a":"1","b":"2"}; queryParameter
            // gives only the first value of a repeated key.
            Map<String, String> params = new TreeMap<>();
            if (queryParameterNames != null) {
                for (String key : queryParameterNames) {
                    params.put(key, httpUrl.queryParameter(key));
                    Log.d("vivi","GET 请求参数："+new Gson().toJson(params));
                    RequestMapUtils.getDynamicSignValueBySignKey(params);
                }
            }
        } else { //Post请求
            RequestBody requestBody = request.body();
            Map<String, String> params = new TreeMap<>();
            if (requestBody != null) {
                if (requestBody instanceof FormBody) {
                    for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                        // Names and values are taken in their URL-encoded form, not decoded.
                        params.put(((FormBody) requestBody).encodedName(i), ((FormBody) requestBody).encodedValue(i));
                    }
                    Log.d("vivi","POST 请求参数："+new Gson().toJson(params));
                    RequestMapUtils.getHashMapSignValueBySignKey(params);
                }else{
                    // Any non-form body, JSON for example, is written into an in-memory Buffer and
                    // read back as UTF-8 text.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    String bodyText = buffer.readUtf8();
                    Log.d("vivi","POST 请求参数："+bodyText);
                    RequestMapUtils.getJsonSignValueBySignKey(bodyText);
                }
            }
        }

        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already has a sessionId header
        // sends both.
        Request sessionRequest = builder.addHeader("sessionId", SharedPreHandler.getInstance().getString("sessionId", ""))
                .url(httpUrl)
                .build();

        Protocol protocol;

        Connection connection = chain.connection();

        // chain.connection() is null when this runs as an application interceptor, so the log then
        // shows HTTP/1.1.
        protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        String requestStartMessage =
                "--> "
                        + sessionRequest.method()
                        + ' '
                        + sessionRequest.url()
                        + ' '
                        + protocol;
        Log.e("vivi", "requestStartMessage = " + requestStartMessage);

        okhttp3.Response response = null;
        try {
            // A failure from the rest of the chain reaches the caller unchanged.
            response = chain.proceed(sessionRequest);
        } catch (Exception e) {
            throw e;
        }

        ResponseBody responseBody = response.body();
        // contentLength is -1 when unknown, so only a body declared empty skips the log.
        long contentLength = responseBody.contentLength();

        // Encoded bodies such as gzip are not logged, since their bytes are not readable text.
        if (!bodyEncoded(response.headers())) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = Charset.forName("UTF-8");

            if (contentLength != 0) {
                    // Reading a clone leaves the buffered bytes in place, so the caller still gets
                    // the whole body; reading the buffer itself would drain it.
                    Log.e("vivi", "response = " + buffer.clone().readString(charset));
            }
        }

        return response;
    }

    /**
     * Returns true if the "Content-Encoding" header is present and not "identity".
     *
     * @param headers of the request / response.
     * @return true if the body is encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header, or "identity" in any case, counts as not encoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }


    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // -1 marks the length as unknown, because the compressed size exists only after
                // writing.
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the last compressed bytes and the gzip trailer;
                // without it the body ends cut short.
                gzipSink.close();
            }
        };
    }


}
