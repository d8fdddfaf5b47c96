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
    public void coinConvert(int skuId, int rebateCoin) {
        // Loading is shown here and hidden by either callback.
        getView().showLoading("");
        mModel.coinConvert(skuId, rebateCoin);
    }

    /**
     * The success callback carries a position, not the skuId that was sent; the view receives it
     * unchanged.
     */
    @Override
    public void coinConvertSuccess(int position, CoinConvertData data) {
        getView().hideLoading();
        getView().coinConvertSuccess(position, data);
    }

    @Override
    public void coinConvertError(String message) {
        getView().hideLoading();
        getView().coinConvertError(message);
    }
}
