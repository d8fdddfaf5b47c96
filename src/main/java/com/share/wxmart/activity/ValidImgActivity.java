/*
 * Runs a slider captcha. Glide loads an image into SwipeCaptchaView, which then builds the puzzle.
 * Dragging the SeekBar moves the view's swipe value, and releasing the bar asks the view to check
 * the match. The match callbacks close the screen on success or reset the captcha and the bar on
 * failure. Leaving through the back icon, or any key press, logs the user out through
 * SharedPreHandler.
 */
package com.share.wxmart.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.ValidImgPresenter;
import com.share.wxmart.views.validate.SwipeCaptchaView;

public class ValidImgActivity extends BaseActivity<ValidImgPresenter> implements IValidImgView {

    @BindView(R.id.swipe_captcha_view)
    SwipeCaptchaView swipe_captcha_view;

    @BindView(R.id.seek_bar_validate)
    SeekBar seek_bar_validate;

    @Override
    protected ValidImgPresenter createPresenter() {
        return new ValidImgPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_validate;
    }

    @Override
    protected void initView() {
        setTitleName("滑动验证");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // createCaptcha runs only after the image has been set on the view, so no puzzle exists
        // until the load completes.
        Glide.with(this)
                .load("https://images.unsplash.com/photo-1551446591-142875a901a1?w=640")
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        swipe_captcha_view.setImageDrawable(resource);
                        swipe_captcha_view.createCaptcha();
                    }
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.imgv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUserInfo();
                finish();
            }
        });

        findViewById(R.id.tv_change_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipe_captcha_view.createCaptcha();
                // The bar is re-enabled here because a successful match disables it, and it is
                // moved back to 0.
                seek_bar_validate.setEnabled(true);
                seek_bar_validate.setProgress(0);
            }
        });

        swipe_captcha_view.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(ValidImgActivity.this, "登录验证成功", Toast.LENGTH_SHORT).show();
                // On success a new captcha is made and the bar is disabled before the screen
                // closes.
                swipeCaptchaView.createCaptcha();
                seek_bar_validate.setEnabled(false);
                finish();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(ValidImgActivity.this, "你有80%的可能是机器人，现在走还来得及", Toast.LENGTH_SHORT).show();
                // On failure the same captcha is reset rather than replaced, and the bar returns
                // to 0.
                swipeCaptchaView.resetCaptcha();
                seek_bar_validate.setProgress(0);
            }
        });


        seek_bar_validate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                swipe_captcha_view.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is read from the view at each touch start, so the progress
                // maps directly onto the view's swipe value.
                seek_bar_validate.setMax(swipe_captcha_view.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("captcha_log", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Matching is checked only on release, never while dragging.
                swipe_captcha_view.matchCaptcha();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        clearUserInfo();
        return super.onKeyDown(keyCode, event);
    }

    public void clearUserInfo() {
        SharedPreHandler.getInstance().loginOut();
    }

}
