/*
 * Sends the VIP-article page request through the shared OKHttpHandler and hands the answer back to
 * the presenter it was built with. Parameters travel as a string map, and the page number comes
 * back to the success callback so the caller knows which page arrived.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.VipJoyData;
import com.share.wxmart.presenter.VipJoyPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

/**
 * vip会员专属享受 持久层
 *
 */
public class VipJoyModel {

    private VipJoyPresenter mPresenter;

    public VipJoyModel(VipJoyPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * current is final so the anonymous observer can capture it. The page passed to vipJoySuccess
     * is this argument, not anything read from the response.
     */
    public void vipJoy(String articleType,final int current,int size) {
        //所有的参数放到一个map里面 方便传递
        Map<String, String> map = new HashMap<>();
        map.put("articleType", articleType);
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));

        OKHttpHandler.getInstance()
                .vipJoy(map)
                .subscribe(new OKHttpObserver<VipJoyData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.vipJoyError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(VipJoyData data) {
                        mPresenter.vipJoySuccess(current,data);
                    }
                });
    }
}
