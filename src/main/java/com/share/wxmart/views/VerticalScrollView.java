package com.share.wxmart.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scrolling first page of a product detail, inside VerticalSlideView, which takes over a drag
 * up once this view can scroll no further.
 */
public class VerticalScrollView extends NestedScrollView {

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void goTop() {
        scrollTo(0, 0);
    }
}
