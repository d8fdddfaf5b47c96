/*
 * Shows a countdown with one text view per digit: two each for days, hours, minutes and seconds,
 * plus a day separator. setData cancels any running timer and starts a CountDownTimer subclass.
 * Each tick splits the remaining milliseconds into units and writes the tens and units digits of
 * each. Day views appear only while at least one full day remains and the show-day flag is set. On
 * finish, every digit reads 0 and an optional delegate is notified.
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
public class CountDownView extends RelativeLayout {
    private Context mContext;
    /**
     * The views ending in 1 hold tens digits and those ending in 2 hold units digits. The
     * separator is shown and hidden together with the day digits.
     */
    private TextView tv_count_down_day1, tv_count_down_day2,tv_count_down_day_split;
    private TextView tv_count_down_hour1, tv_count_down_hour2,tv_count_down_min1,tv_count_down_min2,tv_count_down_miao1,tv_count_down_miao2;
    private MyCountDown myCountDown;
    private CountDownViewDelegate delegate;
    /**
     * Only decides visibility when at least one full day remains; with zero days the day views are
     * hidden whatever its value.
     */
    private boolean isShowDay=true;
    public CountDownView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        View topLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_count_down_view, this);
        tv_count_down_day1 = (TextView) topLayout.findViewById(R.id.tv_count_down_day1);
        tv_count_down_day2 = (TextView) topLayout.findViewById(R.id.tv_count_down_day2);
        tv_count_down_hour1 = (TextView) topLayout.findViewById(R.id.tv_count_down_hour1);
        tv_count_down_hour2 = (TextView) topLayout.findViewById(R.id.tv_count_down_hour2);
        tv_count_down_min1 = (TextView) topLayout.findViewById(R.id.tv_count_down_min1);
        tv_count_down_min2 = (TextView) topLayout.findViewById(R.id.tv_count_down_min2);
        tv_count_down_miao1 = (TextView) topLayout.findViewById(R.id.tv_count_down_miao1);
        tv_count_down_miao2 = (TextView) topLayout.findViewById(R.id.tv_count_down_miao2);
        tv_count_down_day_split = (TextView) topLayout.findViewById(R.id.tv_count_down_day_split);
    }


    /**
     * Starts only when millisInFuture > 0. A later call cancels the running timer and starts a new
     * one with the new duration and interval.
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
     * Visibility follows the flag at once, even without a timer, but the first tick hides the day
     * views again if less than a day remains.
     */
    public void setData(boolean isShowDay,long millisInFuture,long countDownInterval){
        this.isShowDay=isShowDay;
        if (isShowDay){
            tv_count_down_day1.setVisibility(View.VISIBLE);
            tv_count_down_day2.setVisibility(View.VISIBLE);
            tv_count_down_day_split.setVisibility(View.VISIBLE);
        }else{
            tv_count_down_day1.setVisibility(View.GONE);
            tv_count_down_day2.setVisibility(View.GONE);
            tv_count_down_day_split.setVisibility(View.GONE);
        }

        if(millisInFuture > 0){
            if(myCountDown != null){
                myCountDown.cancel();
            }
            myCountDown = new MyCountDown(millisInFuture,countDownInterval);
            myCountDown.start();

        }
    }

    public class MyCountDown extends CountDownTimer{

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
            // For 3,725,000 ms: second = 3725, day = 0, hour = 1, minute = 2 and second = 5. The
            // day views hide and the digits read 0 1, 0 2 and 0 5.
            long second = millisUntilFinished/1000;//remain seconds
            long day = second/(24*60*60);
            long hour = second%(24*60*60)/(3600);
            long minute = second%(3600)/60;
            second = second%60;

            // Hidden day views are not given new digits, so they keep their last text until a tick
            // with day > 0 writes them again.
            if(day <= 0){
                tv_count_down_day1.setVisibility(View.GONE);
                tv_count_down_day2.setVisibility(View.GONE);
                tv_count_down_day_split.setVisibility(View.GONE);
            }else{
                toDay(day);
                if (isShowDay){
                    tv_count_down_day1.setVisibility(View.VISIBLE);
                    tv_count_down_day2.setVisibility(View.VISIBLE);
                    tv_count_down_day_split.setVisibility(View.VISIBLE);
                }else{
                    tv_count_down_day1.setVisibility(View.GONE);
                    tv_count_down_day2.setVisibility(View.GONE);
                    tv_count_down_day_split.setVisibility(View.GONE);
                }
            }
            toHour(hour);
            toMinute(minute);
            toSecond(second);
        }

        @Override
        public void onFinish() {
            // The last tick may not land on zero, so every digit is set to 0 here.
            tv_count_down_day1.setText("0");
            tv_count_down_day2.setText("0");
            tv_count_down_hour1.setText("0");
            tv_count_down_hour2.setText("0");
            tv_count_down_min1.setText("0");
            tv_count_down_min2.setText("0");
            tv_count_down_miao1.setText("0");
            tv_count_down_miao2.setText("0");
            if(delegate != null){
                delegate.countTimerFinish();
            }
        }

        /**
         * Has only two views, so day 123 shows "12" and "3": anything past two digits goes into
         * the tens view.
         */
        private void toDay(long day){
            tv_count_down_day1.setText(""+day/10);
            tv_count_down_day2.setText(""+day%10);
        }
        /**
         * Hours come from modulo 86400 and minutes and seconds from modulo 3600 and 60, so they
         * stay within 0–23 and 0–59 and always fit two digit views.
         */
        private void toHour(long hour){
            tv_count_down_hour1.setText(""+hour/10);
            tv_count_down_hour2.setText(""+hour%10);
        }
        private void toMinute(long minute){
            tv_count_down_min1.setText(""+minute/10);
            tv_count_down_min2.setText(""+minute%10);

        }
        private void toSecond(long second){
            tv_count_down_miao1.setText(""+second/10);
            tv_count_down_miao2.setText(""+second%10);

        }

    }

    /**
     * Cancels the timer and drops the delegate so no finish callback arrives. The field keeps the
     * timer, and a later setData simply replaces it.
     */
    public void onDestroy(){
        if(myCountDown != null){
            myCountDown.cancel();
        }
        delegate = null;
    }


    /**
     * Implemented by the owner that wants a single call when the countdown ends.
     */
    public interface CountDownViewDelegate{
        public void countTimerFinish();
    }

}
