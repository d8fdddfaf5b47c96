package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle; the app only names Scale.
 */
public enum SpinnerStyle {
    Scale
}
