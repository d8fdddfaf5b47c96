package com.share.wxmart.zservice.exceptions;

/**
 * 错误code 错误描述在错误信息中给出，不要定义错误描述常量
 */

public class HttpRequestError {
    /**
     * 未知错误
     */
    public static final String UNKNOWN = "1000";

    /**
     * 解析错误
     */
    public static final String PARSE_ERROR = "1001";

    /**
     * 网络错误
     */
    public static final String NETWORD_ERROR = "1002";

    /**
     * 协议出错
     */
    public static final String HTTP_ERROR = "1003";
}
