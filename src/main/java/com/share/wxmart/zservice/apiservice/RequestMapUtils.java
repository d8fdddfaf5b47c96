/*
 * Builds request signatures. Both map variants share getSign, which copies the parameters into a
 * TreeMap so the keys come out in ascending order whatever order the caller's map uses. For
 * example, {b=2, a=1} becomes "a=1&b=2" before hashing. A raw body is hashed as given, with null
 * treated as an empty string.
 */
package com.share.wxmart.zservice.apiservice;

import com.share.wxmart.wxapi.MD5;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：参数按 key 排序后拼成 key=value&... 再取 MD5
 */
public class RequestMapUtils {

    /*GET 请求参数*/
    public static String getDynamicSignValueBySignKey(Map<String, String> params) {
        return getSign(params);
    }

    /*表单 POST 请求参数*/
    public static String getHashMapSignValueBySignKey(Map<String, String> params) {
        return getSign(params);
    }

    /*其它请求体（json、文件上传），按原文签名*/
    public static String getJsonSignValueBySignKey(String body) {
        return MD5.getSign(body == null ? "" : body);
    }

    private static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap throws if a key is null. A null value is appended as the text
        // null.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return MD5.getSign(sb.toString());
    }
}
