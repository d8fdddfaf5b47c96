/*
 * Checks that HttpExceptionEngine.handleException turns each kind of failure into an
 * HttpRequestException with the expected error code and display text, one pair of assertions per
 * failure.
 */
package com.share.wxmart.zservice.exceptions;

import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpExceptionEngineTest {

    @Test
    public void mapsEachFailureToItsCodeAndText() {
        // A Retrofit HTTP error is expected to keep its status, 500 here, as the error code.
        check(new retrofit2.adapter.rxjava.HttpException(Response.error(500, ResponseBody.create(null, ""))), "500", "网络异常，连接服务器失败");
        check(new HttpException("401", "请先登录"), "401", "请先登录");
        check(new JsonSyntaxException("bad json"), "1001", "数据解析错误");
        check(new JSONException("bad json"), "1001", "数据解析错误");
        check(new ParseException("bad date", 0), "1001", "数据解析错误");
        check(new ConnectException(), "1002", "网络中断，请检查您的网络状态");
        check(new UnknownHostException(), "1002", "网络中断，请检查您的网络状态");
        check(new SocketTimeoutException(), "1002", "连接超时，请检查您的网络状态");
        check(new IllegalArgumentException(), "1003", "请求参数不完整");
        // Any other failure is expected to fall to code 1000, with its own message appended after
        // a newline.
        check(new IllegalStateException("boom"), "1000", "请求数据失败，请稍后重试\nboom");
    }

    /**
     * Maps the failure and compares both the code and the text shown to the user.
     */
    private static void check(Throwable failure, String code, String text) {
        HttpRequestException mapped = HttpExceptionEngine.handleException(failure);
        assertEquals(code, mapped.getErrCode());
        assertEquals(text, mapped.getDisplayMessage());
    }
}
