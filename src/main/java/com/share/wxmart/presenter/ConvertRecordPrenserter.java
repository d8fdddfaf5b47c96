/*
 * Loads the coin-exchange history in one unpaged request. convertRecord shows a loading indicator
 * and calls ConvertRecordModel, whose callbacks hide it and give the view either the list of
 * records or an error message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IConvertRecordView;
import com.share.wxmart.bean.ConvertRecordBean;
import com.share.wxmart.model.ConvertRecordModel;

import java.util.ArrayList;

/**
 * 金币兑换记录 presenter
 *
 * 
 */

public class ConvertRecordPrenserter extends BasePresenter<IConvertRecordView> implements IConvertRecordPrenserter{

    private ConvertRecordModel mModel;

    public ConvertRecordPrenserter() {
        mModel = new ConvertRecordModel(this);
    }

    @Override
    public void convertRecord() {
        getView().showLoading("");
        mModel.convertRecord();
    }

    /**
     * The list is handed over as received, with no copy and no null check.
     */
    @Override
    public void convertRecordSuccess(ArrayList<ConvertRecordBean> beans) {
        getView().hideLoading();
        getView().convertRecordSuccess(beans);
    }

    @Override
    public void convertRecordError(String message) {
        getView().hideLoading();
        getView().convertRecordError(message);
    }
}
