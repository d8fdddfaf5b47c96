package com.share.wxmart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as the divider between items. Its intrinsic height is the gap below
 * each item (vertical lists and grids), its intrinsic width the gap after each item (horizontal
 * lists) or between the columns of a vertical grid.
 */
public class ImageItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private Rect mBounds = new Rect();

    public ImageItemDecoration(Context context, int drawableResId) {
        mDivider = ContextCompat.getDrawable(context, drawableResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int width = Math.max(0, mDivider.getIntrinsicWidth());
        int height = Math.max(0, mDivider.getIntrinsicHeight());
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL) {
            // Each column gives up the same share of the gaps, so all columns keep one width.
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            outRect.set(column * width / spanCount, 0, width - (column + 1) * width / spanCount, height);
        } else if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, width, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, mBounds);
            int left = manager.getLeftDecorationWidth(child);
            int right = manager.getRightDecorationWidth(child);
            int bottom = manager.getBottomDecorationHeight(child);
            draw(c, mBounds.left, mBounds.top, mBounds.left + left, mBounds.bottom);
            draw(c, mBounds.right - right, mBounds.top, mBounds.right, mBounds.bottom);
            draw(c, mBounds.left + left, mBounds.bottom - bottom, mBounds.right - right, mBounds.bottom);
        }
    }

    private void draw(Canvas c, int left, int top, int right, int bottom) {
        if (right > left && bottom > top) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
