package com.share.wxmart.presenter;

import android.content.Context;

import com.share.wxmart.activity.IBaseView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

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
        return viewRef != null && !Proxy.isProxyClass(viewRef.getClass());
    }

    /**
     * Releases the context and swaps the view for a proxy of its view interfaces that does
     * nothing, so answers arriving after the screen is gone neither reach it nor keep it in memory.
     * getView() stays non-null, and isViewAttached() returns false.
     */
    @Override
    public void detachView(boolean retainInstance) {
        if (contextRef != null) {
            contextRef = null;
        }
        if (isViewAttached()) {
            Set<Class<?>> types = new LinkedHashSet<>();
            for (Class<?> type = viewRef.getClass(); type != null; type = type.getSuperclass()) {
                for (Class<?> face : type.getInterfaces()) {
                    if (IBaseView.class.isAssignableFrom(face)) types.add(face);
                }
            }
            viewRef = (V) Proxy.newProxyInstance(IBaseView.class.getClassLoader(), types.toArray(new Class<?>[0]), new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // The view methods are all void; Object's own methods answer for this handler.
                    return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
                }
            });
        }
    }
}
