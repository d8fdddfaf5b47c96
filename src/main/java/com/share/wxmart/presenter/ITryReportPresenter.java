package com.share.wxmart.presenter;

import com.share.wxmart.bean.TryReportData;

public interface ITryReportPresenter {
    void tryReport(int current,int size);
    /**
     * Success carries current, not size, back with the report data.
     */
    void tryReportSuccess(int current, TryReportData tryReportData);
    void tryReportError(String msg);
}
