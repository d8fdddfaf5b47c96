/*
 * Gson fills the private fields by reflection. Only getters exist, so a parsed instance is
 * read-only.
 */
package com.share.wxmart.zservice.apiservice;

/**
 * 服务器统一返回格式 {"code":"200","message":"ok","data":...}
 */
public class HttpResult<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
