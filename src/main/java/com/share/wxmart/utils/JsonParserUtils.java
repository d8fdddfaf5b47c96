/*
 * Turns JSON text into an instance of the class given at construction, using Gson, after first
 * checking that the text parses as a JSON object. Arrays, primitives and malformed text give null
 * instead of an instance. getSharedPerferenceObject wraps parseJSON for stored strings, treats the
 * literal text "null" as absent too, and catches exceptions raised during conversion.
 */
package com.share.wxmart.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON字符串转换为对象
 *
 * @param <T>
 */
public class JsonParserUtils<T> {

    private Class<T> classOfT;

    public JsonParserUtils(Class<T> classOfT) {
        this.classOfT = classOfT;
    }

    public T parseJSON(String jsonStr) {
        /*当前返回的内容为空*/
        if (TextUtils.isEmpty(jsonStr)) {
            Log.e("vivi", "JSON字符串==null或空");
            return null;
        }
        if (!isGoodJson(jsonStr)) {
            //不是json对象数据
            return null;
        }
        Gson gson = new Gson();
        T t = null;
        if (classOfT != null) {
            // Well-formed JSON can still fail here when its fields do not match the target type,
            // and that exception propagates to the caller of parseJSON.
            t = gson.fromJson(jsonStr, classOfT);
        }
        return t;
    }

    /**
     * 判断是否为json对象数据
     *
     * @param json
     * @return true是json对象  false不是json对象
     */
    private boolean isGoodJson(String json) {
        try {
            return new JsonParser().parse(json).isJsonObject();
        } catch (JsonSyntaxException e) {
            Log.e("vivi", "JSON字符串转实体类数据格式错误" + e.toString());
            Map<String, String> map = new HashMap<String, String>();
            map.put("jsons数据", json);
            return false;
        }
    }

    /**
     * 获取存放在Sharedperferces对象，将json转换成实体对象
     *
     * @return
     */
    public T getSharedPerferenceObject(String jsonString) {

        if (TextUtils.isEmpty(jsonString) || jsonString.equals("null")) {
            Log.e("vivi", "本地取出的数据jsonStr=null");
            return null;
        }
        T t = null;
        try {
            t = parseJSON(jsonString);
        } catch (Exception e) {
            Log.e("vivi", e.getMessage());
        }
        return t;
    }

}
