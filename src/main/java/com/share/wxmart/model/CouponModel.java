/*
 * Fetches the detail of one SKU and reports the outcome to CouponPresenter. skuDetail starts the
 * request through the shared OKHttpHandler instance and returns at once. The anonymous observer
 * then passes either the parsed SkuDetailData or the exception's display message to the presenter,
 * so results arrive only through those two presenter callbacks.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.CouponPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

public class CouponModel {

    private CouponPresenter mPresenter;

    public CouponModel(CouponPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * skuId and type go to getSkuDetail unchanged; nothing here checks them for null or empty
     * values.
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
