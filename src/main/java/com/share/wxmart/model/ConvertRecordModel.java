/*
 * Fetches the whole coin-exchange history in one request with no paging parameters. The resulting
 * list goes to ConvertRecordPrenserter, or the error's display message if the request fails. The
 * presenter is set at construction, and every callback goes to it.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.ConvertRecordBean;
import com.share.wxmart.presenter.ConvertRecordPrenserter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.ArrayList;

public class ConvertRecordModel {
    private ConvertRecordPrenserter mPrenserter;

    public ConvertRecordModel(ConvertRecordPrenserter mPrenserter) {
        this.mPrenserter = mPrenserter;
    }

    /*享币兑换记录*/
    public void convertRecord(){
        OKHttpHandler.getInstance()
                .convertRecord()
                .subscribe(new OKHttpObserver<ArrayList<ConvertRecordBean>>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPrenserter.convertRecordError(error.getDisplayMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(ArrayList<ConvertRecordBean> convertRecordBeans) {
                        // The list is passed on exactly as it arrives, with no filtering or
                        // sorting here.
                        mPrenserter.convertRecordSuccess(convertRecordBeans);
                    }
                });

    }
}
