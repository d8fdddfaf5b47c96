/*
 * Loads pages of the coin-exchange list. coinConvert shows a loading indicator and asks
 * CoinConvertModel for page current of the given size. The model answers through
 * coinConvertSuccess or coinConvertError, and each of these hides the indicator before forwarding
 * to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ICoinConvertView;
import com.share.wxmart.bean.CoinConvertData;
import com.share.wxmart.model.CoinConvertModel;

/**
 * 金币兑换 presenter
 */

public class CoinConvertPresenter extends BasePresenter<ICoinConvertView> implements ICoinConvertPresenter {

    private CoinConvertModel mModel;

    public CoinConvertPresenter() {
        mModel = new CoinConvertModel(this);
    }

    @Override
    public void coinConvert(int current, int size) {
        getView().showLoading("");
        mModel.coinConvert(current, size);
    }

    /**
     * The success callback carries the page that was asked for; the view receives it
     * unchanged.
     */
    @Override
    public void coinConvertSuccess(int current, CoinConvertData data) {
        getView().hideLoading();
        getView().coinConvertSuccess(current, data);
    }

    @Override
    public void coinConvertError(String message) {
        getView().hideLoading();
        getView().coinConvertError(message);
    }
}
