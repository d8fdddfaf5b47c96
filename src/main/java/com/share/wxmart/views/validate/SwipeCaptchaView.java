package com.share.wxmart.views.validate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * Slide puzzle: createCaptcha cuts a piece (a square with a round bump on its top and right
 * edges) out of the picture at a random place and leaves a dark gap there. The piece starts at
 * the left edge, setCurrentSwipeValue moves it to the right, and matchCaptcha passes when it lies
 * within a few dp of the gap.
 */
public class SwipeCaptchaView extends ImageView {

    private Random mRandom = new Random();
    private Paint mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMatchDeviation;

    private int mWidth;
    private int mHeight;
    private int mPieceWidth;  //方块加凸起的宽度
    private int mCaptchaX;    //缺口左边
    private Path mCaptchaPath;
    private Bitmap mPieceBitmap;
    private int mSwipeValue;  //拼图块左边
    private OnCaptchaMatchCallback mCallback;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMatchDeviation = (int) (3 * context.getResources().getDisplayMetrics().density);
        mGapPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        createCaptcha();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        createCaptcha();
    }

    /**
     * Places a new gap at random and puts the piece back at the left edge. Without a picture or a
     * size yet there is nothing to cut; setImageDrawable and onSizeChanged call it again.
     */
    public void createCaptcha() {
        if (getDrawable() == null || mWidth == 0 || mHeight == 0) {
            return;
        }
        int size = Math.min(mWidth, mHeight) / 3;
        int bump = size / 6;
        mPieceWidth = size + bump;
        mCaptchaX = mPieceWidth + mRandom.nextInt(mWidth - 2 * mPieceWidth + 1);
        int y = bump + mRandom.nextInt(mHeight - size - bump + 1);

        mCaptchaPath = new Path();
        float x = mCaptchaX;
        mCaptchaPath.moveTo(x, y);
        mCaptchaPath.lineTo(x + size / 3f, y);
        DrawHelperUtils.drawPartCircle(new PointF(x + size / 3f, y), new PointF(x + size * 2 / 3f, y), mCaptchaPath, true);
        mCaptchaPath.lineTo(x + size, y);
        mCaptchaPath.lineTo(x + size, y + size / 3f);
        DrawHelperUtils.drawPartCircle(new PointF(x + size, y + size / 3f), new PointF(x + size, y + size * 2 / 3f), mCaptchaPath, true);
        mCaptchaPath.lineTo(x + size, y + size);
        mCaptchaPath.lineTo(x, y + size);
        mCaptchaPath.close();

        // Cut in onDraw, when the image matrix fits the current size.
        mPieceBitmap = null;
        resetCaptcha();
    }

    /**
     * Puts the piece back at the left edge; the gap stays where it is.
     */
    public void resetCaptcha() {
        mSwipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        mSwipeValue = value;
        invalidate();
    }

    /**
     * How far the piece can move: from the left edge until it touches the right edge.
     */
    public int getMaxSwipeValue() {
        return mWidth - mPieceWidth;
    }

    public void matchCaptcha() {
        if (mCaptchaPath == null) {
            return;
        }
        if (Math.abs(mSwipeValue - mCaptchaX) <= mMatchDeviation) {
            mCallback.matchSuccess(this);
        } else {
            mCallback.matchFailed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCaptchaPath == null || getDrawable() == null) {
            return;
        }
        if (mPieceBitmap == null) {
            mPieceBitmap = cutPiece();
        }
        canvas.drawPath(mCaptchaPath, mGapPaint);
        canvas.drawBitmap(mPieceBitmap, mSwipeValue - mCaptchaX, 0, null);
    }

    /**
     * The picture as shown, kept only inside the gap's outline, on a bitmap the size of the view.
     */
    private Bitmap cutPiece() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.clipPath(mCaptchaPath);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (getImageMatrix() != null) {
            canvas.concat(getImageMatrix());
        }
        getDrawable().draw(canvas);
        canvas.restore();
        canvas.drawPath(mCaptchaPath, mBorderPaint);
        return bitmap;
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
