/*
 * Clips the canvas to a rounded rectangle the size of the whole view before ImageView draws, so
 * the corners are cut from the padding area as well. The path is rebuilt from the current width
 * and height on every draw, so size changes need no extra handling.
 */
package com.share.wxmart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is drawn with rounded corners (6dp).
 */
public class RoundImageView extends ImageView {

    private float mRadius;
    private Path mPath = new Path();
    private RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius in pixels, e.g. 18 at density 3.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path and rect are reused fields, so each draw resets the path instead of allocating
        // a new one.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after the image, such as
        // scrollbars.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
