/*
 * Fetches detail for a sku id and type through LimiteModel, which is built with this presenter.
 * skuDetail shows a loading indicator before asking the model, and the success and failure methods
 * hide it before forwarding the data or message to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ILimiteView;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.model.LimiteModel;

public class LimitePresenter extends BasePresenter<ILimiteView> implements ILimitePresenter{

    private LimiteModel mModel = new LimiteModel(this);

    @Override
    public void skuDetail(String skuId, String type){
        getView().showLoading("");
        mModel.skuDetail(skuId,type);
    }

    @Override
    public void skuDetailSuccess(SkuDetailData bean) {
        getView().hideLoading();
        getView().skuDetailSuccess(bean);
    }

    @Override
    public void skuDetailFail(String msg){
        getView().hideLoading();
        getView().skuDetailFail(msg);
    }
}
