package com.share.wxmart.presenter;

import com.share.wxmart.bean.SkuDetailData;

/**
 * 优惠卷详情 主界面 presenter
 *
 
 */

public interface ICouponPresenter {
    /**
     * Both ids identify the item; failures report only a message.
     */
    void skuDetail(String skuId, String goodsId);

    void skuDetailSuccess(SkuDetailData data);

    void skuDetailFail(String message);
}
