package com.share.wxmart.presenter;

import com.share.wxmart.activity.ITryReportView;
import com.share.wxmart.bean.TryReportData;
import com.share.wxmart.model.TryReportModel;

public class TryReportPresenter extends BasePresenter<ITryReportView> implements ITryReportPresenter{

    private TryReportModel mModel = new TryReportModel(this);

    @Override
    public void tryReport(int status,int page){
        getView().showLoading("");
        // status and page go to the model unchecked. Only status comes back with the result.
        mModel.tryReport(status,page);
    }

    @Override
    public void tryReportSuccess(int status, TryReportData tryReportData){
        getView().hideLoading();
        getView().tryReportSuccess(status, tryReportData);
    }

    @Override
    public void tryReportError(String msg){
        getView().hideLoading();
        getView().tryReportError(msg);
    }
}
