/*
 * Fetches the detail of one SKU and reports the outcome to LimitePresenter. skuDetail subscribes
 * to OKHttpHandler.getSkuDetail and returns at once. The observer then forwards either the
 * SkuDetailData or the exception's display message, so results reach the caller only through those
 * presenter callbacks.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.LimitePresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

public class LimiteModel {

    private LimitePresenter mPresenter;

    public LimiteModel(LimitePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * skuId and type are forwarded unchanged, without checks here.
     */
    public void skuDetail(String skuId, String type) {
        OKHttpHandler.getInstance().getSkuDetail(skuId, type)
                .subscribe(new OKHttpObserver<SkuDetailData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.skuDetailFail(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(SkuDetailData data) {
                        mPresenter.skuDetailSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
