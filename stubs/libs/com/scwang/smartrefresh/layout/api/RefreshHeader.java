package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader: marks a View shown above the content while
 * refreshing.
 */
public interface RefreshHeader {
}
