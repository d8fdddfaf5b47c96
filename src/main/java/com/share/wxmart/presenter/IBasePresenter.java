/*
 * Lifecycle every presenter follows: attachView before any request, detachView when the screen
 * goes away.
 */
package com.share.wxmart.presenter;

import android.content.Context;

import com.share.wxmart.activity.IBaseView;

/**
 * base presenter
 */
public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view, Context context);

    void detachView(boolean retainInstance);
}
