/*
 * View contract for SKU detail loading plus success and failure callbacks for convertAddr.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.SkuDetailData;

public interface IConvertDetailView extends IBaseView
{
    void skuDetail();
    void skuDetailSuccess(SkuDetailData skuDetailData);
    void skuDetailFail(String msg);

    /**
     * There is no request method for convertAddr here, only its two callbacks.
     */
    void convertAddrSuccess(String msg);
    void convertAddrFail(String msg);

}
