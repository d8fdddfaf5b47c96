/*
 * Loads one page of the user's try records of a given type and passes the list to MyTryPresenter.
 * userTry sends type, current and size as a string map to OKHttpHandler.userTry. The observer
 * expects an ArrayList of UserTryBean and returns the type together with it.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.UserTryBean;
import com.share.wxmart.presenter.MyTryPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyTryModel {

    private MyTryPresenter mPresenter;

    public MyTryModel(MyTryPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Only type is read in the callback, so the presenter learns which list the page belongs to
     * but not its page number.
     */
    public void userTry(final int type,final int current,final int size) {
        Map<String, String> map = new HashMap<>();
        map.put("type",String.valueOf(type));
        map.put("current",String.valueOf(current));
        map.put("size",String.valueOf(size));
        OKHttpHandler.getInstance().userTry(map)
                .subscribe(new OKHttpObserver<ArrayList<UserTryBean>>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.userTryError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ArrayList<UserTryBean> data) {
                        mPresenter.userTrySuccess(type,data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
