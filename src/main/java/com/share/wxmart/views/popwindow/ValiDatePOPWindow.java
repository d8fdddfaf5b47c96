/*
 * Popup that gates an action behind a slide-to-match captcha. Dragging the SeekBar moves the
 * SwipeCaptchaView's piece, and releasing asks the view to match. The view's callback then either
 * notifies ValiDatePOPListener and dismisses, or resets the piece for another try. The reset text
 * draws a new captcha and re-enables the bar. Showing the popup dims the host window, and
 * dismissing restores it.
 */
package com.share.wxmart.views.popwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.share.wxmart.R;
import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.validate.SwipeCaptchaView;

public class ValiDatePOPWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Its max is copied from the captcha view at the start of each drag, so progress values map
     * directly to the view's swipe value.
     */
    SeekBar seek_bar_validate;
    SwipeCaptchaView swipe_captcha_view;
    TextView tv_change_reset;
    private AppCompatActivity mContext;
    /**
     * May be null; then a successful match leaves the popup open with the bar disabled until the
     * reset text is tapped.
     */
    private ValiDatePOPListener mListener;
    private View popView;

    /**
     * The listener is stored before initView so the match callback can reach it; initView must run
     * before initPop, which installs the inflated popView.
     */
    public ValiDatePOPWindow(AppCompatActivity context, ValiDatePOPListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        initView();
        initPop();
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_validate, null);
        swipe_captcha_view = (SwipeCaptchaView) popView.findViewById(R.id.swipe_captcha_view);
        seek_bar_validate = (SeekBar) popView.findViewById(R.id.seek_bar_validate);
        tv_change_reset = (TextView) popView.findViewById(R.id.tv_change_reset);
        tv_change_reset.setOnClickListener(this);

        ImageUtils.loadResourceImg(R.mipmap.validate_pic_img, swipe_captcha_view);

        // 验证的监听回调
        swipe_captcha_view.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // A fresh captcha is drawn and the bar is disabled so the solved puzzle cannot be
                // dragged again; dismissal happens only when a listener is present.
                swipeCaptchaView.createCaptcha();
                seek_bar_validate.setEnabled(false);
                if (mListener != null) {
                    mListener.onValiDateOk();
                    dismiss();
                }
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(mContext, "你有80%的可能是机器人，现在走还来得及", Toast.LENGTH_SHORT).show();
                // The piece and the bar are reset together so their positions stay in step for the
                // next attempt.
                swipeCaptchaView.resetCaptcha();
                seek_bar_validate.setProgress(0);
            }
        });

        seek_bar_validate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swipe_captcha_view.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Reading the max at each touch picks up the view's current limit, which may
                // change when a new captcha is created.
                seek_bar_validate.setMax(swipe_captcha_view.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("validate", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // The match is checked only on release, not while dragging; the result arrives
                // through the callback registered above.
                swipe_captcha_view.matchCaptcha();
            }
        });
    }

    private void initPop() {
        setContentView(popView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        BitmapDrawable bmp = new BitmapDrawable();
        setBackgroundDrawable(bmp);
        setAnimationStyle(R.style.pop_anim_bottom_style); //动画
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Dismissal by any route restores full window opacity after the 0.5 dim set in
                // showAtLocation.
                backgroundAlpha(1.f);
            }
        });
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_reset:
                // Re-enables the bar, which matchSuccess disables, and zeroes progress to line up
                // with the new captcha's starting position.
                swipe_captcha_view.createCaptcha();
                seek_bar_validate.setEnabled(true);
                seek_bar_validate.setProgress(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The host window is dimmed only after the popup is shown; the dismiss listener undoes it.
        AppUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    /**
     * 验证成功的回调
     */
    public interface ValiDatePOPListener {
        /**
         * Called on each successful match, just before the popup dismisses itself.
         */
        void onValiDateOk();
    }
}
