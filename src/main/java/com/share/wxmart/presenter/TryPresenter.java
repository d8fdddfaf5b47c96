/*
 * Loads banner data through TryModel. banner shows a loading indicator and calls the model, and
 * bannerSuccess and bannerError hide it before forwarding the data or the message to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.TryData;
import com.share.wxmart.fragment.ITryView;
import com.share.wxmart.model.TryModel;

public class TryPresenter extends BasePresenter<ITryView> implements ITryPresenter{

    private TryModel mModel = new TryModel(this);

    @Override
    public void banner(){
        getView().showLoading("");
        mModel.banner();
    }

    @Override
    public void bannerSuccess(TryData tryData){
        getView().hideLoading();
        getView().bannerSuccess(tryData);
    }

    @Override
    public void bannerError(String msg) {
        getView().hideLoading();
        getView().bannerError(msg);
    }
}
