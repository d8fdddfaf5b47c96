/*
 * Pages through try-zone data via TryZoneModel. tryZone shows a loading indicator before the
 * request, and tryZoneSuccess and tryZoneError hide it first, then give the view either the page
 * number with the data or the message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ITryZoneView;
import com.share.wxmart.bean.TryZoneData;
import com.share.wxmart.model.TryZoneModel;

public class TryZonePresenter extends BasePresenter<ITryZoneView> implements ITryZonePresenter{

    private TryZoneModel mModel = new TryZoneModel(this);

    @Override
    public void tryZone(int current, int size){
        getView().showLoading("");
        // Works like the report list: current and size pass unchecked, and success returns only
        // current.
        mModel.tryZone(current,size);
    }

    @Override
    public void tryZoneSuccess(int current, TryZoneData tryZoneData){
        getView().hideLoading();
        getView().tryZoneSuccess(current, tryZoneData);
    }

    @Override
    public void tryZoneError(String msg){
        getView().hideLoading();
        getView().tryZoneError(msg);
    }
}
