/*
 * Pages through try reports via TryReportModel. tryReport shows a loading indicator before the
 * request, and tryReportSuccess and tryReportError hide it first, then give the view either the
 * page number with the data or the message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ITryReportView;
import com.share.wxmart.bean.TryReportData;
import com.share.wxmart.model.TryReportModel;

public class TryReportPresenter extends BasePresenter<ITryReportView> implements ITryReportPresenter{

    private TryReportModel mModel = new TryReportModel(this);

    @Override
    public void tryReport(int current,int size){
        getView().showLoading("");
        // current and size go to the model unchecked. Only current comes back with the result.
        mModel.tryReport(current,size);
    }

    @Override
    public void tryReportSuccess(int current, TryReportData tryReportData){
        getView().hideLoading();
        getView().tryReportSuccess(current, tryReportData);
    }

    @Override
    public void tryReportError(String msg){
        getView().hideLoading();
        getView().tryReportError(msg);
    }
}
