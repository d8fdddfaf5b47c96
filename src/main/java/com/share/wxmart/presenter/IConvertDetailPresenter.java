/*
 * Coin-exchange detail contract: load a product, then submit an exchange with a shipping address.
 * Each request has a success and a failure callback.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;

/**
 * 货币兑换商品详情 presenter
 *
 * 
 */

public interface IConvertDetailPresenter {
    void skuDetail(String skuId, String type);

    void skuDetailSuccess(SkuDetailData data);

    void skuDetailFail(String message);

    void convertAddr(ShopAddressBean bean);

    void convertAddrSuccess(String data);

    void convertAddrFail(String message);
}
