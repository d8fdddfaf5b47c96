package com.share.wxmart.activity;

import com.share.wxmart.bean.CoinConvertData;

/**
 * Coin conversion callbacks. Success passes the page number together with the data.
 */
public interface ICoinConvertView extends IBaseView
{
    public void coinConvert();
    public void coinConvertSuccess(int page, CoinConvertData coinConvertData);
    public void coinConvertError(String msg);
}
