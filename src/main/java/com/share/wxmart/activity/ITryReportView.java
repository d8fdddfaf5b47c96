package com.share.wxmart.activity;

import com.share.wxmart.bean.TryReportData;

/**
 * Trial report callbacks. Success passes the page number together with the report data.
 */
public interface ITryReportView extends IBaseView
{
    void tryReport();
    void tryReportSuccess(int page, TryReportData tryReportData);
    void tryReportError(String msg);
}
