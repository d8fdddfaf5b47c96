package com.share.wxmart.presenter;

import com.share.wxmart.bean.TryReportData;

public interface ITryReportPresenter {
    void tryReport(int status,int page);
    /**
     * Success carries the status, not the page, back with the report data.
     */
    void tryReportSuccess(int status, TryReportData tryReportData);
    void tryReportError(String msg);
}
