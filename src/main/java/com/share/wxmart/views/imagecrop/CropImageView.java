/*
 * Shows a drawable behind a fixed crop frame, lets the user pan it with one finger and pinch-zoom
 * it with two, and cuts the framed area out as a bitmap. Three rectangles in view pixels hold the
 * shared state: mDrawableSrc is the first fitted placement, mDrawableDst is the current placement
 * that touch edits, and mDrawableFloat is the frame. onDraw calls configureBounds on every draw;
 * it recomputes all three only while isFrist is set, then pushes the current rects into the image
 * and the FloatDrawable frame. When a finger lifts, checkBounds snaps or resets the image, and
 * getCropImage renders the current state, so it needs setDrawable and at least one draw first.
 */
package com.share.wxmart.views.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.share.wxmart.R;

/**
 * 图片剪切
 */
public class CropImageView extends View {

    protected Context mContext;
    protected Drawable mDrawable;//背景图片
    protected FloatDrawable mFloatDrawable;//浮动图片
    /**
     * Last single-finger position (oldX, oldY) and the two-finger baseline (oldX0 to oldY1) that
     * the next move event is measured against.
     */
    private float oldX = 0, oldY = 0, oldX0 = 0, oldY0 = 0, oldX1 = 0, oldY1 = 0; // 屏幕触点
    private final int STATUS_Touch_SINGLE = 1; // 单个点触
    private final int STATUS_TOUCH_MULTI_START = 2; // 多点触开始
    private final int STATUS_TOUCH_MULTI_TOUCHING = 3; // 多点触中
    /**
     * Touch state: a second pointer moves SINGLE to MULTI_START, which records the baseline, and
     * the next multi-pointer event moves it to MULTI_TOUCHING, the only state in which moves zoom.
     */
    private int mStatus = STATUS_Touch_SINGLE;
    private final int defaultCropWidth = 300, defaultCropHeight = 300; // 裁切的默认宽高
    /**
     * Requested crop size: read as dp when sizing the frame, and as pixels for the size of the
     * bitmap getCropImage returns.
     */
    private int cropWidth = defaultCropWidth, cropHeight = defaultCropHeight; // 裁切的宽高
    /**
     * Image width divided by height, set on the first configureBounds; zoom derives the new height
     * from the new width with it, so the aspect ratio is kept.
     */
    protected float oriRationWH = 0; // 长宽比
    /**
     * Zoom limits as multiples of the mDrawableSrc width: the image may grow to five times its
     * first fitted width and shrink to about a third of it.
     */
    protected final float maxZoomOut = 5.0f; // 最大拉伸度
    protected final float minZoomIn = 0.333333f; // 最大挤压度
    protected Rect mDrawableSrc = new Rect(); // 图片显示原始大小和位置
    protected Rect mDrawableDst = new Rect(); // 图片显示拉伸后的大小和位置
    protected Rect mDrawableFloat = new Rect(); // 图片裁剪框的位置
    /**
     * While true, the next configureBounds re-fits image and frame and drops any pan and zoom;
     * setDrawable sets it, and so does checkBounds when the frame is left uncovered.
     */
    protected boolean isFrist = true; // 判断是否是第一次加载

    private int preRotateDegree = 0, curRotateDegree = 0; // 图片选装角度 preRotateDegree原始角度 curRotateDegree目标角度

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Draws this view in software; an exception is printed and the view keeps its
                // default layer type.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFloatDrawable = new FloatDrawable(context);
    }

    /**
     * Replaces the image and crop size; setting isFrist makes the next draw re-fit both, so
     * earlier pan and zoom are dropped.
     */
    public void setDrawable(Drawable drawable, int width, int height) {
        mDrawable = drawable;
        cropWidth = width;
        cropHeight = height;
        isFrist = true;
        invalidate();
    }

    public void rotateBackground(int angle) {
        switch (angle) {
            case 1:
                curRotateDegree = 0;
                break;
            case 2:
                curRotateDegree = 90;
                break;
            case 3:
                curRotateDegree = 180;
                break;
            case 4:
                curRotateDegree = 270;
                break;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The pointer count settles the state before the action is handled, so the move handling
        // below sees the updated state.
        if (event.getPointerCount() > 1) {
            //多点触屏
            if (mStatus == STATUS_Touch_SINGLE) {
                mStatus = STATUS_TOUCH_MULTI_START;
                oldX0 = event.getX(0);
                oldY0 = event.getY(0);
                oldX1 = event.getX(1);
                oldY1 = event.getY(1);
            } else if (mStatus == STATUS_TOUCH_MULTI_START) {
                mStatus = STATUS_TOUCH_MULTI_TOUCHING;
            }
        } else {
            //单点移动
            if (mStatus == STATUS_TOUCH_MULTI_START || mStatus == STATUS_TOUCH_MULTI_TOUCHING) {
                // Going from two fingers back to one clears the pair baseline and makes the
                // remaining finger the pan origin, so the image does not jump by the distance to
                // the old single-finger position.
                oldX0 = 0;
                oldY0 = 0;
                oldX1 = 0;
                oldY1 = 0;
                oldX = event.getX();
                oldY = event.getY();
            }
            mStatus = STATUS_Touch_SINGLE;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX();
                oldY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mStatus == STATUS_TOUCH_MULTI_TOUCHING) {
                    float newX0 = event.getX(0);
                    float newY0 = event.getY(0);
                    float newX1 = event.getX(1);
                    float newY1 = event.getY(1);
                    float oldDisWidth = Math.abs(oldX1 - oldX0);
                    float oldDisHeight = Math.abs(oldY1 - oldY0);
                    float newDisWidth = Math.abs(newX1 - newX0);
                    float newDisHeight = Math.abs(newY1 - newY0);
                    // Scale follows the axis whose span changed more; e.g. old spans 100 by 50 and
                    // new spans 120 by 55 differ by 20 and 5, so factor is 120/100 = 1.2.
                    float factor = Math.abs(newDisHeight - oldDisHeight) > Math.abs(newDisWidth - oldDisWidth) ? (newDisHeight / oldDisHeight) : (newDisWidth / oldDisWidth);
                    int cx, cy, nw, nh;
                    cx = mDrawableDst.centerX();
                    cy = mDrawableDst.centerY();
                    // The new rect keeps the old centre; with a src width of 600, a current width
                    // of 2800 and factor 1.2, nw is 3360 and ratio is 5.6, so it is clamped to
                    // 600*5 = 3000.
                    nw = (int) (mDrawableDst.width() * factor);
                    nh = (int) ((nw) / oriRationWH);
                    float ratio = nw / (float) mDrawableSrc.width();
                    if (ratio >= maxZoomOut) {
                        nw = (int) (mDrawableSrc.width() * maxZoomOut);
                        nh = (int) (nw / oriRationWH);
                    } else if (ratio <= minZoomIn) {
                        nw = (int) (mDrawableSrc.width() * minZoomIn);
                        nh = (int) (nw / oriRationWH);
                    }
                    mDrawableDst.set(cx - nw / 2, cy - nh / 2, cx + nw / 2, cy + nh / 2);
                    Log.v("width():" + mDrawableSrc.width() + "height():" + mDrawableSrc.height(), "new width():" + mDrawableDst.width() + "new height():" + mDrawableDst.height());
                    Log.v((float) mDrawableSrc.height() / mDrawableSrc.width() + "", "mDrawableDst:" + (float) mDrawableDst.height() / mDrawableDst.width());
                    invalidate();
                    // 多点触摸
                    oldX0 = newX0;
                    oldY0 = newY0;
                    oldX1 = newX1;
                    oldY1 = newY1;
                } else if (mStatus == STATUS_Touch_SINGLE) {
                    // Pan: the rect shifts by the whole-pixel distance since the last event.
                    int offSetX = (int) (event.getX() - oldX);
                    int offSetY = (int) (event.getY() - oldY);
                    oldX = event.getX();
                    oldY = event.getY();
                    if (!(offSetX == 0 && offSetY == 0)) {
                        mDrawableDst.offset(offSetX, offSetY);
                        invalidate();
                    }
                }
                break;
            // Lifting any finger lets checkBounds snap or reset the image.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                checkBounds();
        }

        // Always consumes the event, so the view keeps receiving the later events of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until an image with a known non-zero size is set.
        if (mDrawable == null) {
            return;
        }

        if (mDrawable.getIntrinsicWidth() == 0 || mDrawable.getIntrinsicHeight() == 0) {
            return; // 图片大小还不确定
        }

        // Bounds are applied on every draw because touch handling only edits mDrawableDst.
        configureBounds();

        mDrawable.draw(canvas);

        // The clip to everything outside the frame is saved and restored, so the frame is then
        // drawn unclipped on top.
        canvas.save();
        canvas.clipRect(mDrawableFloat, Region.Op.DIFFERENCE);
        canvas.drawARGB(160, 0, 0, 0); // shades the image outside the crop frame
        canvas.restore();
        mFloatDrawable.draw(canvas);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {

        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2,
                (float) bm.getHeight() / 2);
        float widthTranslate, heightTranslate;
        if (orientationDegree == 90) {
            widthTranslate = bm.getHeight();
            heightTranslate = 0;
        } else {
            widthTranslate = bm.getHeight();
            heightTranslate = bm.getWidth();
        }
        float[] f = new float[9];
        matrix.getValues(f);
        matrix.postTranslate(widthTranslate - f[2], heightTranslate - f[5]);

        Bitmap targetBitmap = Bitmap.createBitmap(bm.getHeight(),
                bm.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bm, matrix, paint);

        return targetBitmap;
    }

    /**
     * 初始化参数 mDrawableSrc,mDrawableDst,mDrawableFloat
     */
    protected void configureBounds() {
        // First fit: with a 1080x1920 view, density 3 and a 400x300 image, w = min(1080, 1200) =
        // 1080, h = 1080/1.333 = 810, x = 0 and y = 555. It needs the view laid out, which holds
        // when called from onDraw.
        if (isFrist) {
            oriRationWH = (float) mDrawable.getIntrinsicWidth() / mDrawable.getIntrinsicHeight();
            float scale = mContext.getResources().getDisplayMetrics().density; // 屏幕密度
            int w = Math.min(getWidth(), (int) (mDrawable.getIntrinsicWidth() * scale + 0.5f)); // 图片显示宽度
            int h = (int) (w / oriRationWH); // 图片显示高度
            int x = (getWidth() - w) / 2; // 图片起始x位置
            int y = (getHeight() - h) / 2; //图片起始y位置
            mDrawableSrc.set(x, y, x + w, y + h); // 图片原始位置
            mDrawableDst.set(mDrawableSrc);//图片操作后的位置，初始化后与mDrawableSrc相同
            // The frame in px comes from the dp crop size and is shrunk to fit the view while
            // keeping the crop ratio; e.g. 500x300 dp at density 3 is 1500 px wide, so fw becomes
            // 1080 and fh becomes 1080*300/500 = 648.
            int fw = dipTopx(mContext, cropWidth); // 裁剪框的宽度
            int fh = dipTopx(mContext, cropHeight); // 裁剪框的高度
            if (fw > getWidth()) {
                fw = getWidth();
                fh = fw * cropHeight / cropWidth;
            }
            if (fh > getHeight()) {
                fh = getHeight();
                fw = fh * cropWidth / cropHeight;
            }
            int fx = (getWidth() - fw) / 2; // 裁剪框起始x位置
            int fy = (getHeight() - fh) / 2; //裁剪框起始y位置
            mDrawableFloat.set(fx, fy, fx + fw, fy + fh); // 裁剪框的位置
            isFrist = false;
        }
        // FloatDrawable's setBounds widens the frame by half a corner image on each side, and its
        // getRec methods give the frame rect back.
        mDrawable.setBounds(mDrawableDst); // 背景图框(包含实际显示图片)的位置
        mFloatDrawable.setBounds(mDrawableFloat); // 裁剪框的位置
    }

    /**
     * 纠正放大后的背景图位置
     */
    protected void checkBounds() {
        // Equal widths always pass the coverage check below, so a frame-wide image is snapped
        // vertically: a gap above the frame moves its top up to the frame top, and a gap below
        // moves its bottom down to the frame bottom.
        if (mDrawableDst.width() == mFloatDrawable.getRecWidth()) { // 只处理垂直偏移量
            if (!isFrameUncovered()) {
                if (mDrawableDst.top > mFloatDrawable.getRecTop()) {
                    mDrawableDst.set(0, mFloatDrawable.getRecTop(), mDrawableDst.width(),
                            mFloatDrawable.getRecTop() + mDrawableDst.height());
                } else if (mDrawableDst.bottom < mFloatDrawable.getRecBottom()) {
                    mDrawableDst.set(0, mFloatDrawable.getRecBottom() - mDrawableDst.height(),
                            mDrawableDst.width(), mFloatDrawable.getRecBottom());
                } else {
                    mDrawableDst.set(0, mDrawableDst.top, mDrawableDst.width(), mDrawableDst.bottom);
                }
            }
        }
        // If the frame is still uncovered, the next draw puts the image back at its starting
        // placement; invalidate schedules that draw.
        if (isFrameUncovered()) {
            isFrist = true;
        }
        invalidate();
    }

    /**
     * 背景图覆盖剪切框返回false，否则返回true
     */
    private boolean isFrameUncovered() {
        // This returns true when the image does not fully cover the crop frame.
        // Equal widths always count as covered.
        if (mFloatDrawable == null || mDrawableDst == null) {
            return false;
        } else if (mDrawableDst.width() < mFloatDrawable.getRecWidth()) { // 初始位置或者挤压后图片高被剪切
            return true;
        } else if (mDrawableDst.width() == mFloatDrawable.getRecWidth()) { // 挤压后水平位置未超出
            return false;
        } else if (mDrawableDst.left <= mFloatDrawable.getRecLeft() && mDrawableDst.right >= mFloatDrawable.getRecRight()
                && mDrawableDst.top <= mFloatDrawable.getRecTop() && mDrawableDst.bottom >= mFloatDrawable.getRecBottom()) {
            // 挤压或拉伸后的水平或垂直位置超出了剪切框
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存裁剪
     *
     * @return 裁切后的图片
     */
    public Bitmap getCropImage() {
        // The image is drawn at its current bounds onto a view-sized bitmap, so frame coordinates
        // serve directly as pixel offsets; the frame lies inside the view because configureBounds
        // clamps it.
        Bitmap banckgroundImage = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(banckgroundImage);
        canvas.drawColor(mContext.getResources().getColor(R.color.color_ffffff));//填充白色
        mDrawable.draw(canvas); // 将确定后的位图画到设置的合适背景上
        Matrix matrix = new Matrix();
        // Undoes the zoom: with a src width of 1080 and a current width of 2160 the scale is 0.5,
        // so a 900x900 frame area becomes 450x450 before the final resize.
        float scale = mDrawableSrc.width() / (float) mDrawableDst.width();
        matrix.postScale(scale, scale); // 缩放比
        // 裁剪的位图
        Bitmap cropImage = Bitmap.createBitmap(banckgroundImage, mDrawableFloat.left, mDrawableFloat.top,
                mDrawableFloat.width(), mDrawableFloat.height(), matrix, true);
        // The intermediate bitmap is freed once the crop has been copied out of it.
        banckgroundImage.recycle();
        Bitmap map = Bitmap.createScaledBitmap(cropImage, cropWidth, cropHeight, false);//宽高拉伸至指定大小
        // createScaledBitmap may hand back cropImage itself when it already has the output size.
        if (map != cropImage) {
            cropImage.recycle();
        }
        return map;
    }

    /**
     * 屏幕尺寸适配 dip转px
     */
    public int dipTopx(Context context, float dipValue) {
        // E.g. 300 dp at density 2.75 gives 825 + 0.5, truncated to 825; adding 0.5 before
        // truncating rounds positive values to the nearest pixel.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
