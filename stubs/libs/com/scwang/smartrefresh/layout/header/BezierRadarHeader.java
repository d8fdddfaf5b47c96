package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout 1.x's BezierRadarHeader: a plain spinning progress view shown
 * above the content while pulling and refreshing.
 */
public class BezierRadarHeader extends ProgressBar implements RefreshHeader {

    public BezierRadarHeader(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    /** Horizontal drag only moves the radar drawing of the original header; nothing to do here. */
    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        return this;
    }
}
