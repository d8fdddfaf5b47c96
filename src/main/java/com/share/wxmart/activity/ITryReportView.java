package com.share.wxmart.activity;

import com.share.wxmart.bean.TryReportData;

/**
 * Trial report callbacks. Success passes a total together with the report data.
 */
public interface ITryReportView extends IBaseView
{
    void tryReport();
    void tryReportSuccess(int total, TryReportData tryReportBeans);
    void tryReportError(String msg);
}
