package com.share.wxmart.activity;

import com.share.wxmart.bean.CoinConvertData;

/**
 * Coin conversion callbacks. Success passes a total together with the data.
 */
public interface ICoinConvertView extends IBaseView
{
    public void coinConvert();
    public void coinConvertSuccess(int total, CoinConvertData userCoinData);
    public void coinConvertError(String msg);
}
