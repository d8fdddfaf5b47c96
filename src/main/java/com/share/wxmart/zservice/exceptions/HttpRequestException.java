/*
 * Wraps the original failure as the cause, together with an error code. The display text is set
 * separately after construction, so it stays null until setDisplayMessage is called.
 */
package com.share.wxmart.zservice.exceptions;

/**
 * 请求失败信息：错误码和显示给用户的文字，由 HttpExceptionEngine 生成
 */
public class HttpRequestException extends Exception {

    private String errCode;
    private String displayMessage;

    public HttpRequestException(Throwable cause, String errCode) {
        super(cause);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
