/*
 * Turns any Throwable from a request into an HttpRequestException that carries an error code and a
 * message for display. The instanceof checks run in order, the first match decides, and anything
 * unmatched falls to UNKNOWN. clearAllUserInfo stores an empty sessionId under the key that
 * OkHttpInterceptor reads for its header.
 */
package com.share.wxmart.zservice.exceptions;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.share.wxmart.common.SharedPreHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class HttpExceptionEngine {

    /**
     * 对异常信息进行统一处理
     */
    public static HttpRequestException handleException(Throwable e) {
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
            // The code is the HTTP status as text; a 404 response gives code "404".
            HttpRequestException requestException = new HttpRequestException(e, httpException.code() + "");
            requestException.setDisplayMessage("网络异常，连接服务器失败");
            Log.e("vivi","handleException-getMessage: "+httpException.getMessage());
            return requestException;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The package's own HttpException keeps its own error code and message instead of a
            // fixed one.
            HttpRequestException requestException = new HttpRequestException(httpException, httpException.getErrCode());
            requestException.setDisplayMessage(httpException.getErrMsg());
            return requestException;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures all map to PARSE_ERROR, "1001".
            HttpRequestException requestException = new HttpRequestException(e, HttpRequestError.PARSE_ERROR);
            requestException.setDisplayMessage("数据解析错误");
            return requestException;
        } else if (e instanceof ConnectException) {
            // ConnectException, SocketTimeoutException and UnknownHostException all use
            // NETWORD_ERROR "1002"; only the timeout gets its own message.
            HttpRequestException requestException = new HttpRequestException(e, HttpRequestError.NETWORD_ERROR);
            requestException.setDisplayMessage("网络中断，请检查您的网络状态");
            return requestException;
        } else if (e instanceof SocketTimeoutException) {
            HttpRequestException requestException = new HttpRequestException(e, HttpRequestError.NETWORD_ERROR);
            requestException.setDisplayMessage("连接超时，请检查您的网络状态");
            return requestException;
        } else if (e instanceof UnknownHostException) {
            HttpRequestException requestException = new HttpRequestException(e, HttpRequestError.NETWORD_ERROR);
            requestException.setDisplayMessage("网络中断，请检查您的网络状态");
            return requestException;
        } else if (e instanceof IllegalArgumentException) {
            // IllegalArgumentException is reported as HTTP_ERROR "1003" with an
            // incomplete-parameters message.
            HttpRequestException requestException = new HttpRequestException(e, HttpRequestError.HTTP_ERROR);
            requestException.setDisplayMessage("请求参数不完整");
            return requestException;

        } else {   //未知错误
            HttpRequestException requestException = new HttpRequestException(e, HttpRequestError.UNKNOWN);
            // The raw message goes on a new line; a null message shows as the text "null".
            requestException.setDisplayMessage("请求数据失败，请稍后重试\n" + e.getMessage());
            return requestException;
        }
    }

    //清除本地保存的sessionId
    public static void clearAllUserInfo() {
        // Writes an empty string rather than removing the key.
        SharedPreHandler.getInstance().setString("sessionId", "");
    }
}
