/*
 * Reports the vertical scroll offset of a NestedScrollView to a single OnScrollListener, both
 * during touches and after release while a fling may still be moving it. On release a message is
 * posted every 500 ms to compare the offset with lastScrollY, which both paths share, until two
 * samples match.
 */
package com.share.wxmart.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeScrollView extends NestedScrollView {

    /**
     * Each message reports the current offset but posts itself again only when the offset has
     * moved since the last sample. Polling therefore stops after the first 500 ms with no
     * movement, once a final report has been made.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = HomeScrollView.this.getScrollY();
            //此时的距离和记录下的距离不相等，再隔500毫秒给handler发送消息
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 500);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }

        }
    };

    public HomeScrollView(Context context) {
        this(context, null);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnScrollListener onScrollListener;
    private int lastScrollY;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Every touch event, not only moves, reports the offset and updates lastScrollY, which the
        // handler compares against after release.
        if (onScrollListener != null) {
            lastScrollY = getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            handler.sendMessageDelayed(handler.obtainMessage(), 500);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

}
