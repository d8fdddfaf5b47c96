/*
 * Shows a splash screen that moves on after a short timed delay, or at once when the skip image is
 * tapped. initData fires an outbound IP lookup, then starts a timer whose ticks count up in
 * postDelay. On the third tick the timer is stopped and its delegate removed, and the user goes to
 * the guide screen if the is_first_open preference is unset or true, else to the main screen.
 * Tapping the skip image does the same teardown but always opens the main screen. Both paths
 * finish this activity, so pressing back does not return to it.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.WelcomePresenter;
import com.share.wxmart.utils.HMCustomTimer;
import com.share.wxmart.utils.IPUtils;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements IWelcomeView{
    /**
     * Ticks counted since the timer started; navigation happens when it reaches 3.
     */
    private int postDelay = 0;
    private HMCustomTimer customTimer;

    @BindView(R.id.imgv_jump)
    ImageView imgv_jump;

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        IPUtils.getOutIPAddress();
        customTimer = new HMCustomTimer();
        customTimer .regisDelegate(new HMCustomTimer.HMCustomTimerDelegate() {
            @Override
            public void tickCounting() {
                postDelay++;
                if(postDelay >= 3) {
                    // Stopped before navigating. Unregistering also drops ticks already posted, which
                    // would start the next screen again.
                    customTimer.stopTimerTask();
                    customTimer.unRegisDelegate();

                    // The default is true, so a first launch with no stored value sees the guide;
                    // this class only reads the flag and never writes it.
                    if (SharedPreHandler.getInstance().getBoolean("is_first_open",true))
                        startActivity(new Intent(WelcomeActivity.this, GuidePageActivity.class));
                    else
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        customTimer.startTimerTask(300,150);
    }

    @Override
    public void initListener() {
        imgv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer before leaving, so a tick still pending after the tap cannot
                // open a second screen.
                customTimer.stopTimerTask();
                customTimer.unRegisDelegate();
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wel;
    }
}
