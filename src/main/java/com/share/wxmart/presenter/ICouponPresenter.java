package com.share.wxmart.presenter;

import com.share.wxmart.bean.SkuDetailData;

/**
 * 优惠卷详情 主界面 presenter
 *
 
 */

public interface ICouponPresenter {
    /**
     * type says which kind of product skuId is; failures report only a message.
     */
    void skuDetail(String skuId, String type);

    void skuDetailSuccess(SkuDetailData data);

    void skuDetailFail(String message);
}
