/*
 * Paged coin-exchange list contract; the success callback returns the requested page number with
 * the data.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.CoinConvertData;

/**
 * 金币兑换 presenter
 *
 * 
 */

public interface ICoinConvertPresenter {
    void coinConvert(int current, int size);

    void coinConvertSuccess(int current, CoinConvertData data);

    void coinConvertError(String message);
}
