/*
 * Pages through VIP-only articles for a fragment. enJoy passes the article type, page and page
 * size to EnjoyModel, and the page number returns with the data so the view can place it. Both
 * callbacks first hide the loading indicator.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.VipJoyData;
import com.share.wxmart.fragment.IEnjoyView;
import com.share.wxmart.model.EnjoyModel;

/**
 *  vip会员专属享受 表现层
 *
 * 
 */
public class EnjoyPrestener extends BasePresenter<IEnjoyView> implements IEnjoyPrestener {

    private EnjoyModel mModel;

    public EnjoyPrestener() {
        mModel = new EnjoyModel(this);
    }

    @Override
    public void enJoy(String articleType, int current, int size) {
        getView().showLoading("");
        mModel.enJoy(articleType, current, size);
    }

    @Override
    public void enJoySuccess(int current, VipJoyData data) {
        getView().hideLoading();
        getView().enJoySuccess(current, data);
    }

    @Override
    public void enJoyError(String message) {
        getView().hideLoading();
        getView().enJoyError(message);
    }
}
