/*
 * Passes every scroll change to one listener, after the normal WebView handling. The listener is
 * set with setOnCustomScroolChangeListener, and a new one replaces the old. goTop scrolls back to
 * the top left. With no listener set, it scrolls like a plain WebView.
 */
package com.share.wxmart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView (the second page of a product detail) that reports its scrolling.
 */
public class VerticalWebView extends WebView {

    private ScrollInterface mScrollInterface;

    public VerticalWebView(Context context) {
        super(context);
    }

    public VerticalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;
    }

    public void goTop() {
        scrollTo(0, 0);
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
