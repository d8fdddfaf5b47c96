/*
 * Contract between the trial-application detail view, its presenter and ApplyTryDetailModel: three
 * requests, each with a success and a failure callback for the model to call.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;

/**
 * 申请试用详情 presenter interface
 *
 * 
 */

public interface IApplyTryDetailPresenter {
    void skuDetail(String skuId, String type);

    void skuDetailSuccess(SkuDetailData data);

    void skuDetailFail(String message);

    void getTriaPorduct(String productId);

    void getTriaPorductSuccess(Object data);

    /**
     * Only this failure carries a code as well as a message.
     */
    void getTriaPorductFail(String code, String message);

    void applyAddr(ShopAddressBean bean);

    void applyAddrSuccess(Object data);

    void applyAddrFail(String message);
}
