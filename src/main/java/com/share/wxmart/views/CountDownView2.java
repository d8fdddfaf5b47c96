/*
 * Shows a countdown as two-digit day, hour, minute and second fields that are inflated from a
 * layout into this RelativeLayout. A caller starts it through either setData overload, which
 * replaces any running MyCountDown timer with a new one. Each tick of that timer splits the
 * remaining time into fields and writes them to the shared TextViews. On finish it writes zeros
 * and notifies a registered CountDownViewDelegate. The isShowDay flag decides whether the day
 * field appears while at least one day remains, and onDestroy cancels the timer and drops the
 * delegate.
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

public class CountDownView2 extends RelativeLayout {


    /**
     * Read on every tick: when false, the day field and its separator stay hidden even while days
     * remain. It defaults to true, and the two-argument setData leaves it unchanged.
     */
    private boolean isShowDay = true;

    private TextView tv_count_down_day;

    private TextView tv_count_down_hour;
    private TextView tv_count_down_min;
    private TextView tv_count_down_miao;

    private TextView tv_count_down_day_split;
    private MyCountDown myCountDown;

    private Context mContext;


    public CountDownView2(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CountDownView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    public CountDownView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }

    /**
     * Held until unRegisDelegate or onDestroy clears it; onFinish skips the callback while it is
     * null.
     */
    private CountDownViewDelegate delegate;

    public void regisDelegate(CountDownViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void unRegisDelegate() {
        delegate = null;
    }

    private void initView() {

        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_count_down_view2, this);

        tv_count_down_day = (TextView) view.findViewById(R.id.tv_count_down_day);
        tv_count_down_hour = (TextView) view.findViewById(R.id.tv_count_down_hour);
        tv_count_down_min = (TextView) view.findViewById(R.id.tv_count_down_min);
        tv_count_down_miao = (TextView) view.findViewById(R.id.tv_count_down_miao);
        tv_count_down_day_split = (TextView) view.findViewById(R.id.tv_count_down_day_split);
    }

    /**
     * Does nothing when millisInFuture is zero or negative, so a timer that is already running
     * keeps going. Otherwise the old timer is cancelled first, so two timers never write to the
     * same fields, and then a fresh one is started.
     */
    public void setData(long millisInFuture, long countDownInterval) {
        if (millisInFuture > 0) {

            if (myCountDown == null) {
                myCountDown = new MyCountDown(millisInFuture, countDownInterval);
            } else {
                myCountDown.cancel();
                myCountDown = new MyCountDown(millisInFuture, countDownInterval);
            }
            myCountDown.start();
        }
    }


    /**
     * Sets the day field's visibility at once, before the first tick, then starts the timer under
     * the same rules as the two-argument overload.
     */
    public void setData(boolean isShowDay, long millisInFuture, long countDownInterval) {
        this.isShowDay = isShowDay;

        if (isShowDay) {
            tv_count_down_day.setVisibility(VISIBLE);
            tv_count_down_day_split.setVisibility(VISIBLE);
        } else {
            tv_count_down_day.setVisibility(GONE);
            tv_count_down_day_split.setVisibility(GONE);
        }

        if (millisInFuture > 0) {

            if (myCountDown == null) {
                myCountDown = new MyCountDown(millisInFuture, countDownInterval);
            } else {
                myCountDown.cancel();
                myCountDown = new MyCountDown(millisInFuture, countDownInterval);
            }
            myCountDown.start();
        }
    }

    //自定义计时器类
    public class MyCountDown extends CountDownTimer {
        public MyCountDown(long millisInFuture, long countDownInterval) {
            //第一个参数表示总时间，第二个参数表示间隔时间。
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //每隔countDownInterval毫秒会回调一次onTick()方法
            long second = millisUntilFinished / 1000;
            // Milliseconds are truncated to whole seconds, then split by 86400 per day, 3600 per
            // hour and 60 per minute. For example, 90061500 ms gives 90061 s, which becomes 1 day,
            // 1 hour, 1 minute and 1 second, shown as 01 01 01 01.
            long day = second / (60 * 60 * 24);
            long hour = (second % (60 * 60 * 24)) / (60 * 60);
            long min = ((second % (60 * 60 * 24)) % (60 * 60)) / 60;
            long miao = ((second % (60 * 60 * 24)) % (60 * 60)) % 60;

            // Under one day the day field is hidden whatever isShowDay says, and its previous text
            // is left in place.
            if (day <= 0) {
                tv_count_down_day.setVisibility(GONE);
                tv_count_down_day_split.setVisibility(GONE);
            } else {
                toDay(day);
                if (isShowDay) {
                    tv_count_down_day.setVisibility(VISIBLE);
                    tv_count_down_day_split.setVisibility(VISIBLE);
                } else {
                    tv_count_down_day.setVisibility(GONE);
                    tv_count_down_day_split.setVisibility(GONE);
                }
            }

            toHour(hour);
            toMinute(min);
            toSecond(miao);
        }

        @Override
        public void onFinish() {
            // Writes zeros directly instead of going through the formatters, and leaves visibility
            // as the last tick set it.
            tv_count_down_day.setText("00");
            tv_count_down_hour.setText("00");
            tv_count_down_min.setText("00");
            tv_count_down_miao.setText("00");

            if (delegate != null) {
                delegate.countTimerFinish();
            }
        }

        /**
         * Each formatter pads values below 10 with a leading zero; larger values, such as 123
         * days, are shown in full.
         */
        private void toDay(long day) {
            if (day >= 10) {
                tv_count_down_day.setText("" + day);
            } else {
                tv_count_down_day.setText("0" + day);
            }
        }

        private void toHour(long hour) {
            if (hour >= 10) {
                tv_count_down_hour.setText("" + hour);
            } else {
                tv_count_down_hour.setText("0" + hour);
            }
        }

        private void toMinute(long minute) {

            if (minute >= 10) {
                tv_count_down_min.setText("" + minute);
            } else {
                tv_count_down_min.setText("0" + minute);
            }

        }

        private void toSecond(long second) {
            if (second >= 10) {
                tv_count_down_miao.setText("" + second);
            } else {
                tv_count_down_miao.setText("0" + second);
            }
        }
    }


    public interface CountDownViewDelegate {
        void countTimerFinish();
    }

    /**
     * Cancelling stops further ticks and the finish callback, so neither the views nor the
     * delegate are touched afterwards. The timer field itself is not cleared.
     */
    public void onDestroy() {
        if (myCountDown != null) {
            myCountDown.cancel();

        }
        delegate = null;
    }

}
