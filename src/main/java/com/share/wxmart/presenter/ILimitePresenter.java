/*
 * Flash-sale detail contract: one product lookup by skuId and type, answered by data or a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.SkuDetailData;

/**
 * 限时抢购详情 presenter
 *
 
 */
public interface ILimitePresenter {
    void skuDetail(String skuId, String type);

    void skuDetailSuccess(SkuDetailData data);

    void skuDetailFail(String message);
}
