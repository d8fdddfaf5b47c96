/*
 * Shows a countdown as zero-padded two-character day, hour, minute and second fields inside an
 * inflated layout. setData cancels any running timer and starts a CountDownTimer subclass, whose
 * ticks split the remaining milliseconds into those units and write them to the text views. One
 * flag controls whether the seconds field and its separator are visible, and every tick re-applies
 * it. On finish, all fields read "00" and an optional delegate is notified. onDestroy stops the
 * timer and drops the delegate.
 */
package com.share.wxmart.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.share.wxmart.R;

/**
 * @description: CountDown
 */

public class AlphaCountDownView extends RelativeLayout {
    private Context mContext;
    private TextView tv_count_down_day, tv_count_down_hour, tv_count_down_min, tv_count_down_miao,tv_count_down_scond_split;
    /**
     * At most one timer is kept. Each successful setData cancels this one before replacing it.
     */
    private MyCountDown myCountDown;
    /**
     * Called once when a countdown reaches its end; null means nobody is notified.
     */
    private CountDownViewDelegate delegate;
    /**
     * Read on every tick, so changing it through setData takes effect even while a countdown is
     * running.
     */
    private boolean isShowSecond=true;
    public AlphaCountDownView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AlphaCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AlphaCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public void regisDelegate(CountDownViewDelegate delegate){
        this.delegate = delegate;
    }
    public void unRegisDelegate(){
        this.delegate = null;
    }

    private void initView(){
        // Inflating with this as root attaches the layout as children of this view, so the ids are
        // found beneath it.
        View topLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_count_down_alpha_view, this);
        tv_count_down_day = (TextView) topLayout.findViewById(R.id.tv_count_down_day);
        tv_count_down_hour = (TextView) topLayout.findViewById(R.id.tv_count_down_hour);
        tv_count_down_min = (TextView) topLayout.findViewById(R.id.tv_count_down_min);
        tv_count_down_miao = (TextView) topLayout.findViewById(R.id.tv_count_down_miao);
        tv_count_down_scond_split = (TextView) topLayout.findViewById(R.id.tv_count_down_scond_split);
    }


    /**
     * Starts only when millisInFuture > 0; zero or a negative value leaves the display and any
     * running timer as they are. A later call cancels the running timer and starts a new one with
     * the new duration and interval.
     */
    public void setData(long millisInFuture,long countDownInterval){
        if(millisInFuture > 0){
            if(myCountDown != null){
                myCountDown.cancel();
            }
            myCountDown = new MyCountDown(millisInFuture,countDownInterval);
            myCountDown.start();

        }
    }

    /**
     * The seconds visibility is applied and stored at once, even when millisInFuture is zero or
     * negative and no timer starts.
     */
    public void setData(boolean isShowSecond,long millisInFuture,long countDownInterval){
        this.isShowSecond=isShowSecond;
        if (isShowSecond){
            tv_count_down_miao.setVisibility(View.VISIBLE);
            tv_count_down_scond_split.setVisibility(View.VISIBLE);
        }else{
            tv_count_down_miao.setVisibility(View.GONE);
            tv_count_down_scond_split.setVisibility(View.GONE);
        }

        if(millisInFuture > 0){
            if(myCountDown != null){
                myCountDown.cancel();
            }
            myCountDown = new MyCountDown(millisInFuture,countDownInterval);
            myCountDown.start();

        }
    }

    public class MyCountDown extends CountDownTimer {
        /**
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds only, truncated. For 90,061,500 ms: second = 90061, day = 90061/86400
            // = 1, hour = 3661/3600 = 1, minute = 61/60 = 1, second = 90061%60 = 1, so every field
            // shows "01".
            long second = millisUntilFinished/1000;//remain seconds
            long day = second/(24*60*60);
            long hour = second%(24*60*60)/(3600);
            long minute = second%(3600)/60;
            second = second%60;

            //day
            if(day/10 > 0){
                // day/10 > 0 means 10 or more, which is shown as is, so 123 reads "123". Smaller
                // values get a leading zero, so 7 reads "07". Hour, minute and second follow the
                // same rule.
                tv_count_down_day.setText(""+day);
            }else{
                tv_count_down_day.setText("0"+day);
            }
            //hour
            if(hour/10 > 0){
                tv_count_down_hour.setText(hour+"");
            }else{
                tv_count_down_hour.setText("0"+hour);
            }
            //minute
            if(minute/10 > 0){
                tv_count_down_min.setText(minute+"");
            }else{
                tv_count_down_min.setText("0"+minute);
            }
            //second
            if(second/10 > 0){
                tv_count_down_miao.setText(second+"");
            }else{
                tv_count_down_miao.setText("0"+second);
            }
            // Re-applied each tick so the fields match the flag most recently set through setData.
            if (isShowSecond){
                tv_count_down_miao.setVisibility(View.VISIBLE);
                tv_count_down_scond_split.setVisibility(View.VISIBLE);
            }else{
                tv_count_down_miao.setVisibility(View.GONE);
                tv_count_down_scond_split.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinish() {
            // Truncation means the last tick may still read "01" seconds, so the final state is
            // written here explicitly before the delegate is told.
            tv_count_down_day.setText("00");
            tv_count_down_hour.setText("00");
            tv_count_down_min.setText("00");
            tv_count_down_miao.setText("00");
            if(delegate != null){
                delegate.countTimerFinish();
            }
        }


    }

    /**
     * The timer is cancelled but the field keeps it. A later setData cancels it again and starts a
     * new one, so the view can still be reused.
     */
    public void onDestroy(){
        if(myCountDown != null){
            myCountDown.cancel();
        }
        delegate = null;
    }


    /**
     * Implemented by the owner that wants to know when the countdown reaches zero.
     */
    public interface CountDownViewDelegate{
        void countTimerFinish();
    }

}
