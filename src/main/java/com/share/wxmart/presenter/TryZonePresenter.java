package com.share.wxmart.presenter;

import com.share.wxmart.activity.ITryZoneView;
import com.share.wxmart.bean.TryZoneData;
import com.share.wxmart.model.TryZoneModel;

public class TryZonePresenter extends BasePresenter<ITryZoneView> implements ITryZonePresenter{

    private TryZoneModel mModel = new TryZoneModel(this);

    @Override
    public void tryZone(int status, int page){
        getView().showLoading("");
        // Works like the report list: status and page pass unchecked, and success returns only
        // status.
        mModel.tryZone(status,page);
    }

    @Override
    public void tryZoneSuccess(int status, TryZoneData tryZoneData){
        getView().hideLoading();
        getView().tryZoneSuccess(status, tryZoneData);
    }

    @Override
    public void tryZoneError(String msg){
        getView().hideLoading();
        getView().tryZoneError(msg);
    }
}
