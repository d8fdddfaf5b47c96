package com.share.wxmart.presenter;

import com.share.wxmart.bean.CoinConvertData;

/**
 * 金币兑换 presenter
 *
 * 
 */

public interface ICoinConvertPresenter {
    void coinConvert(int skuId, int rebateCoin);

    /**
     * Success reports a position rather than the skuId that was requested.
     */
    void coinConvertSuccess(int position, CoinConvertData data);

    void coinConvertError(String message);
}
