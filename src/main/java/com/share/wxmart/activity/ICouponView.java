/*
 * View contract with one SKU detail request and its success and failure callbacks.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.SkuDetailData;

public interface ICouponView extends IBaseView
{
    void skuDetail();
    void skuDetailSuccess(SkuDetailData skuDetailData);
    void skuDetailFail(String msg);
}
