/*
 * View contract for SKU detail, address application and getTriaPorduct, each answered by a success
 * or failure callback.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.SkuDetailData;

public interface IApplyTryDetailView extends IBaseView
{
    void skuDetail();
    void skuDetailSuccess(SkuDetailData skuDetailData);
    void skuDetailFail(String msg);

    void applyAddrSuccess(Object obj);
    void applyAddrFail(String msg);

    void getTriaPorduct();
    void getTriaPorductSuccess(Object obj);
    /**
     * Unlike the other two failure callbacks, this one also receives a code.
     */
    void getTriaPorductFail(String code,String msg);
}
