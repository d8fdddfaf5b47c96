/*
 * Drives the trial-application detail screen. Each request method shows a loading indicator and
 * hands the work to an ApplyTryDetailModel. The model answers through the matching Success or Fail
 * method, which hides the indicator before passing the result to the view. Three flows share this
 * pattern: the product detail, the trial product request and the address submission.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IApplyTryDetailView;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.model.ApplyTryDetailModel;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;

/**
 * 申请试用详情 presenter
 *
 * 
 */

public class ApplyTryDetailPresenter extends BasePresenter<IApplyTryDetailView> implements IApplyTryDetailPresenter {

    private ApplyTryDetailModel mModel;

    /**
     * The model is given this presenter so its callbacks come back here. attachView must run
     * before any request, because getView() returns null until then.
     */
    public ApplyTryDetailPresenter() {
        mModel = new ApplyTryDetailModel(this);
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

    @Override
    public void getTriaPorduct(String productId) {
        getView().showLoading("");
        mModel.getTriaPorduct(productId);
    }

    @Override
    public void getTriaPorductSuccess(Object data) {
        getView().hideLoading();
        getView().getTriaPorductSuccess(data);
    }

    @Override
    public void getTriaPorductFail(String code, String message) {
        getView().hideLoading();
        getView().getTriaPorductFail(code, message);
    }

    @Override
    public void applyAddr(ShopAddressBean bean) {
        getView().showLoading("");
        mModel.applyAddr(bean);
    }

    @Override
    public void applyAddrSuccess(Object data) {
        getView().hideLoading();
        getView().applyAddrSuccess(data);
    }

    @Override
    public void applyAddrFail(String message) {
        getView().hideLoading();
        getView().applyAddrFail(message);
    }
}
