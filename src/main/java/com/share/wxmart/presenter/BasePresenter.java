package com.share.wxmart.presenter;

import android.content.Context;

import com.share.wxmart.activity.IBaseView;

/**
 * base presenter
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    private Context contextRef;
    protected V viewRef;

    public BasePresenter() {
    }

    /**
     * Call this before any request method, because subclasses use getView() directly.
     */
    @Override
    public void attachView(V view, Context context) {
        viewRef = view;
        contextRef = context;
    }

    protected V getView() {
        return viewRef;
    }

    protected Context getContext() {
        return contextRef;
    }

    protected boolean isViewAttached() {
        return viewRef != null;
    }

    /**
     * Releases only the context; viewRef stays set, so isViewAttached() keeps returning true.
     */
    @Override
    public void detachView(boolean retainInstance) {
        if (contextRef != null) {
            contextRef = null;
        }
    }
}
