/*
 * Draws the crop frame as a thin white outline with a corner image at each corner. setBounds
 * stores the requested frame widened by half a corner image on every side, and draw and the getRec
 * methods shrink it back, so callers set and read the frame in the same coordinates. CropImageView
 * sets the bounds from its frame rect and reads the getRec values to test whether the image covers
 * the frame.
 */
package com.share.wxmart.views.imagecrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.share.wxmart.R;

/**
 * 裁剪框
 */
public class FloatDrawable extends Drawable {

    /**
     * Corner images, loaded in init; their intrinsic sizes set the inset between the stored bounds
     * and the frame.
     */
    private Drawable leftUpDrawable;
    private Drawable leftDownDrawable;
    private Drawable rightUpDrawable;
    private Drawable rightDownDrawable;

    private Paint mLinePaint;
    private Context mContext;

    public FloatDrawable(Context context) {
        mLinePaint = new Paint();
        mContext = context;
        init();
    }

    private void init() {
        leftDownDrawable = mContext.getResources().getDrawable(R.mipmap.pic_crop_img_leftbottom);
        leftUpDrawable = mContext.getResources().getDrawable(R.mipmap.pic_crop_img_lefttop);
        rightDownDrawable = mContext.getResources().getDrawable(R.mipmap.pic_crop_img_rightbottom);
        rightUpDrawable = mContext.getResources().getDrawable(R.mipmap.pic_crop_img_righttop);
        // The outline is a 1 px anti-aliased stroke; setColor runs last, so it is drawn opaque
        // white.
        mLinePaint.setARGB(200, 50, 50, 50);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.WHITE);
    }

    public int getCirleWidth() {
        return leftDownDrawable.getIntrinsicWidth();
    }

    public int getCirleHeight() {
        return leftDownDrawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;

        // Shrinking the bounds by half a corner image gives back the frame rect, which is
        // outlined.
        Rect mFrameRect = new Rect(left + leftDownDrawable.getIntrinsicWidth() / 2, top
                + leftDownDrawable.getIntrinsicHeight() / 2, right
                - leftDownDrawable.getIntrinsicWidth() / 2, bottom
                - leftDownDrawable.getIntrinsicHeight() / 2);

        canvas.drawRect(mFrameRect, mLinePaint);

        left = getBounds().left + leftDownDrawable.getIntrinsicWidth() / 2;
        top = getBounds().top + leftDownDrawable.getIntrinsicHeight() / 2;
        right = getBounds().right - leftDownDrawable.getIntrinsicWidth() / 2;
        bottom = getBounds().bottom - leftDownDrawable.getIntrinsicHeight()
                / 2;

        // Each corner image sits inside the frame with its outer edges on the matching frame
        // corner.
        leftUpDrawable.setBounds(left, top,
                leftUpDrawable.getIntrinsicWidth() + left,
                leftUpDrawable.getIntrinsicHeight() + top);
        leftUpDrawable.draw(canvas);

        rightUpDrawable.setBounds(right - rightUpDrawable.getIntrinsicWidth(),
                top, right, rightUpDrawable.getIntrinsicHeight() + top);
        rightUpDrawable.draw(canvas);

        leftDownDrawable.setBounds(left, bottom
                - leftDownDrawable.getIntrinsicHeight(), left
                + leftDownDrawable.getIntrinsicWidth(), bottom);
        leftDownDrawable.draw(canvas);

        rightDownDrawable.setBounds(right
                - rightDownDrawable.getIntrinsicWidth(), bottom
                - rightDownDrawable.getIntrinsicHeight(), right, bottom);
        rightDownDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(Rect bounds) {
        // Widens the given frame by half the top-left corner size; e.g. 40x40 corners around a
        // 900x900 frame at (90, 510) give bounds from (70, 490) to (1010, 1430).
        super.setBounds(new Rect(bounds.left - leftUpDrawable.getIntrinsicWidth()
                / 2, bounds.top - leftUpDrawable.getIntrinsicHeight() / 2,
                bounds.right + leftUpDrawable.getIntrinsicWidth() / 2, bounds.bottom
                + leftUpDrawable.getIntrinsicHeight() / 2));
    }

    /**
     * Subtracting the same halves returns the frame width exactly, even for odd corner widths: a
     * 41 px corner adds 20 on each side and removes 20 on each side.
     */
    public int getRecWidth() {
        return getBounds().width() - leftUpDrawable.getIntrinsicWidth() / 2
                - leftUpDrawable.getIntrinsicWidth() / 2;
    }

    /**
     * Each getRec edge is the stored bounds inset by half a corner image, which equals the rect
     * passed to setBounds.
     */
    public int getRecLeft() {
        return getBounds().left + leftUpDrawable.getIntrinsicWidth() / 2;
    }

    public int getRecRight() {
        return getBounds().right - leftUpDrawable.getIntrinsicWidth() / 2;
    }

    public int getRecTop() {
        return getBounds().top + leftUpDrawable.getIntrinsicHeight() / 2;
    }

    public int getRecBottom() {
        return getBounds().bottom - leftUpDrawable.getIntrinsicHeight() / 2;
    }
}
