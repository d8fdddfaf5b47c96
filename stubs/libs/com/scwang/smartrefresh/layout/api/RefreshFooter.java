package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter: marks a View shown below the content while
 * loading more.
 */
public interface RefreshFooter {
}
