/*
 * Subscribers extend this class and handle failures in the typed onError. The Throwable overload
 * converts the error first, so server HttpExceptions and transport failures both arrive in the
 * same form.
 */
package com.share.wxmart.zservice.apiservice;

import com.share.wxmart.zservice.exceptions.HttpExceptionEngine;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import rx.Subscriber;

/**
 * 请求回调：所有异常统一经 HttpExceptionEngine 转换后交给 onError(HttpRequestException)
 */
public abstract class OKHttpObserver<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        onError(HttpExceptionEngine.handleException(e));
    }

    protected abstract void onError(HttpRequestException e);
}
