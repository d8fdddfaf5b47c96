package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.x's BallPulseFooter: a plain small progress view shown below
 * the content while pulling up and loading more.
 */
public class BallPulseFooter extends ProgressBar implements RefreshFooter {

    public BallPulseFooter(Context context) {
        super(context, null, android.R.attr.progressBarStyleSmall);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    /** The footer always slides in with the content here, whatever the style. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
