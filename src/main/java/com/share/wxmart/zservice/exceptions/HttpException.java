/*
 * Carries the server's code and message unchanged. Passing errMsg to super also makes it the text
 * of getMessage. Because it is unchecked, it can be thrown from inside an Rx map function.
 */
package com.share.wxmart.zservice.exceptions;

/**
 * 服务器返回的业务错误：code 不是 "200" 时由 OKHttpHandler 抛出
 */
public class HttpException extends RuntimeException {

    private String errCode;
    private String errMsg;

    public HttpException(String errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
