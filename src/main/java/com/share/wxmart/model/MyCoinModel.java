/*
 * Loads one page of the user's coin records of a given type and passes the list to
 * MyCoinPresenter. userCoins sends type, current and size as a string map to
 * OKHttpHandler.userDetailCoins. The observer expects an ArrayList of UserCoinBean and returns the
 * type together with it.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.UserCoinBean;
import com.share.wxmart.presenter.MyCoinPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCoinModel {

    private MyCoinPresenter mPresenter;

    public MyCoinModel(MyCoinPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * All three parameters are final, but the callback reads only type, which tells the presenter
     * which list the page belongs to. The page number is not passed back.
     */
    public void userCoins(final int type,final int current,final int size) {
        Map<String, String> map = new HashMap<>();
        map.put("type",String.valueOf(type));
        map.put("current",String.valueOf(current));
        map.put("size",String.valueOf(size));
        OKHttpHandler.getInstance().userDetailCoins(map)
                .subscribe(new OKHttpObserver<ArrayList<UserCoinBean>>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.userCoinsError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ArrayList<UserCoinBean> data) {
                        mPresenter.userCoinsSuccess(type,data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
