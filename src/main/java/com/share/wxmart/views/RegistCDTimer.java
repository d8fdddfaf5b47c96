package com.share.wxmart.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button: while it runs the button is disabled and shows the
 * seconds left; onFinish (also called directly by the screens) stops it and restores the label.
 */
public class RegistCDTimer extends CountDownTimer {

    private TextView mTextView;
    /**
     * The button's text when the timer is made, i.e. the label from the layout.
     */
    private CharSequence mLabel;

    public RegistCDTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mLabel = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        cancel();
        mTextView.setEnabled(true);
        mTextView.setText(mLabel);
    }
}
