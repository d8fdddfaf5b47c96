/*
 * Loads one page of try reports and passes it to TryReportPresenter. tryReport sends current and
 * size as a string map to OKHttpHandler.tryReport. On success the presenter receives the page
 * number with the TryReportData; on failure it receives the display message.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.TryReportData;
import com.share.wxmart.presenter.TryReportPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class TryReportModel {

    private TryReportPresenter mPresenter;

    public TryReportModel(TryReportPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * current is final because the observer returns it, so the presenter can tell a first page
     * from a later one; size is only sent.
     */
    public void tryReport(final int current, int size) {
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        OKHttpHandler.getInstance().tryReport(map)
                .subscribe(new OKHttpObserver<TryReportData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.tryReportError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(TryReportData data) {
                        mPresenter.tryReportSuccess(current, data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
