/*
 * Loads product details for the coupon screen. skuDetail shows a loading indicator and asks
 * CouponModel for the item. skuDetailSuccess or skuDetailFail then hides the indicator and
 * forwards the data or the message to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ICouponView;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.model.CouponModel;

/**
 * 优惠卷详情 主界面 presenter
 *
 
 */

public class CouponPresenter extends BasePresenter<ICouponView> implements ICouponPresenter {

    private CouponModel mModel;

    public CouponPresenter() {
        mModel = new CouponModel(this);
    }

    @Override
    public void skuDetail(String skuId, String type) {
        getView().showLoading("");
        mModel.skuDetail(skuId, type);
    }

    @Override
    public void skuDetailSuccess(SkuDetailData data) {
        getView().hideLoading();
        getView().skuDetailSuccess(data);
    }

    @Override
    public void skuDetailFail(String message) {
        getView().hideLoading();
        getView().skuDetailFail(message);
    }
}
