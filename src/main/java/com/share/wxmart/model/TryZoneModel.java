/*
 * Loads one page of try-zone data and passes it to TryZonePresenter. tryZone sends current and
 * size as a string map to OKHttpHandler.tryZone. On success the presenter receives the page number
 * with the TryZoneData; on failure it receives the display message.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.TryZoneData;
import com.share.wxmart.presenter.TryZonePresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class TryZoneModel {

    private TryZonePresenter mPresenter;

    public TryZoneModel(TryZonePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * current is captured for the callback; for example, a call with current 2 and size 20 sends
     * "2" and "20" and reports page 2 back.
     */
    public void tryZone(final int current, int size) {
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        OKHttpHandler.getInstance().tryZone(map)
                .subscribe(new OKHttpObserver<TryZoneData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.tryZoneError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(TryZoneData data) {
                        mPresenter.tryZoneSuccess(current, data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
