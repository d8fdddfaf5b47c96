/*
 * Stacks its children vertically, each measured to exactly this view's size, and shows one page at
 * a time by scrolling itself by a multiple of its height. onInterceptTouchEvent takes a mostly
 * vertical drag only when the current page cannot scroll further that way. onTouchEvent then moves
 * the scroll with the finger, and on release slideTo animates to the chosen page. mPage and the
 * listeners are updated only when that animation ends.
 */
package com.share.wxmart.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds the two pages of a product detail, its two children (fview_product_top and
 * fview_product_bottom), each as tall as this view, one below the other. Dragging up at the end
 * of the first page slides to the second; dragging down at the top of the second slides back.
 */
public class VerticalSlideView extends ViewGroup {

    private static final int DURATION = 300;

    private int mPage; //0 第一页, 1 第二页
    private float mDownX;
    /**
     * Touch-down point. The Y value is reset where interception begins, so the scroll in
     * onTouchEvent starts at the page edge instead of jumping by the slop distance.
     */
    private float mDownY;
    private int mTouchSlop;
    private ValueAnimator mAnimator;
    private OnShowNextPageListener mListener;

    public VerticalSlideView(Context context) {
        this(context, null);
    }

    public VerticalSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum finger travel before a move counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        mListener = listener;
    }

    /**
     * Slides back to the first page; the listener is told once it is there.
     */
    public void goTop(OnGoTopListener listener) {
        slideTo(0, listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is forced to this view's exact size, so each one fills a whole page.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits at i * height, so scrollY 0 shows the first page and scrollY equal to
            // the height shows the second.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Snaps back to the current page after a layout such as a resize, but not during a slide,
        // where it would fight the animator.
        if (mAnimator == null || !mAnimator.isRunning()) {
            scrollTo(0, mPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // E.g. slop 24: a move 30px up and 10px sideways on page 0 is taken only if the
                // first page can no longer scroll down; on page 1, a downward drag needs the
                // second page to be at its top.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)
                        && (mPage == 0 && dy < 0 && !canScroll(getChildAt(0), 1)
                        || mPage == 1 && dy > 0 && !canScroll(getChildAt(1), -1))) {
                    // The page follows the finger from here on.
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        // Returning false leaves the gesture with the children, such as the page's own scroll
        // view.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset from the page start equals the finger's travel since mDownY. E.g.
                // page 0, height 1000, finger 200px above mDownY gives scrollY 200.
                int y = (int) (mPage * height + mDownY - ev.getY());
                // Clamped between the first and second page positions.
                scrollTo(0, Math.max(0, Math.min(height, y)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag past an eighth of the height turns the page, a shorter one springs back.
                int moved = Math.abs(getScrollY() - mPage * height);
                // E.g. height 1000: moving 150 (over 125) turns the page, while moving 100 springs
                // back. The target is either mPage or 1 - mPage, so the page stays 0 or 1.
                slideTo(moved > height / 8 ? 1 - mPage : mPage, null);
                break;
        }
        // Consumes every event it gets, so the rest of the gesture keeps coming here once it has
        // been taken.
        return true;
    }

    private void slideTo(final int page, final OnGoTopListener listener) {
        if (mAnimator != null) {
            // Cancelling also fires the old animator's onAnimationEnd, so mPage and the listeners
            // get that slide's target before the new slide starts.
            mAnimator.cancel();
        }
        // Starts from the current scroll, so a half-finished drag or slide carries on smoothly
        // from where it is.
        mAnimator = ValueAnimator.ofInt(getScrollY(), page * getHeight());
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // mPage changes only now, so touch handling during the slide still uses the old
                // page.
                mPage = page;
                if (mListener != null) {
                    // Fires after every finished slide, a spring-back to the same page included.
                    if (page == 1) {
                        mListener.onShowBottomPage();
                    } else {
                        mListener.onShowTopPage();
                    }
                }
                if (listener != null) {
                    // Only goTop passes a listener; a drag release passes null, so this is not
                    // called then.
                    listener.goTop();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Whether the page, or any view in it, can still scroll that way (1 down, -1 up).
     */
    private boolean canScroll(View view, int direction) {
        // Checks the view itself, then its visible descendants depth-first, so a nested scroller
        // inside the page also holds off the page turn until it reaches its end.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnGoTopListener {
        void goTop();
    }

    public interface OnShowNextPageListener {
        void onShowBottomPage();

        void onShowTopPage();
    }
}
