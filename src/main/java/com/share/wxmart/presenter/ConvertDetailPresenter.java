/*
 * Drives the coin-exchange product detail screen through ConvertDetailModel: skuDetail loads the
 * product, and convertAddr submits the exchange with a chosen shipping address. Each request shows
 * a loading indicator, and the matching Success or Fail callback hides it before handing the data
 * or message to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IConvertDetailView;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.model.ConvertDetailModel;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;

/**
 * 货币兑换商品详情 presenter
 *
 * 
 */

public class ConvertDetailPresenter extends BasePresenter<IConvertDetailView> implements IConvertDetailPresenter {

    private ConvertDetailModel mModel;

    public ConvertDetailPresenter() {
        mModel = new ConvertDetailModel(this);
    }

    @Override
    public void skuDetail(String skuId, String type) {
        getView().showLoading("");
        mModel.skuDetail(skuId, type);
    }

    @Override
    public void skuDetailSuccess(SkuDetailData data) {
        getView().hideLoading();
        getView().skuDetailSuccess(data);
    }

    @Override
    public void skuDetailFail(String message) {
        getView().hideLoading();
        getView().skuDetailFail(message);
    }

    /**
     * The address bean goes to the model unchanged; convertAddrSuccess passes back only a message
     * string.
     */
    @Override
    public void convertAddr(ShopAddressBean bean) {
        getView().showLoading("");
        mModel.convertAddr(bean);
    }

    @Override
    public void convertAddrSuccess(String message) {
        getView().hideLoading();
        getView().convertAddrSuccess(message);
    }

    @Override
    public void convertAddrFail(String message) {
        getView().hideLoading();
        getView().convertAddrFail(message);
    }
}
