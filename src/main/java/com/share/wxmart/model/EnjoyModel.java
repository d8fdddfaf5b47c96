/*
 * Loads one page of articles of a given type and passes it to EnjoyPrestener. enJoy puts
 * articleType, current and size into a string map for OKHttpHandler.vipJoy. On success the
 * presenter gets the page number together with the VipJoyData; on failure it gets only the display
 * message.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.VipJoyData;
import com.share.wxmart.presenter.EnjoyPrestener;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class EnjoyModel {

    private EnjoyPrestener mPresenter;

    public EnjoyModel(EnjoyPrestener mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * current is final because the observer reads it later to tell the presenter which page
     * arrived; size is only sent, so it needs no capture.
     */
    public void enJoy(String articleType, final int current, int size) {
        Map<String, String> map = new HashMap<>();
        map.put("articleType", articleType);
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        OKHttpHandler.getInstance().vipJoy(map)
                .subscribe(new OKHttpObserver<VipJoyData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.enJoyError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(VipJoyData data) {
                        mPresenter.enJoySuccess(current, data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
