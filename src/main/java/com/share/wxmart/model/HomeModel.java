/*
 * Requests one page of home data and delivers it to HomePresenter. getHome does not pass its
 * paging map directly, as some models do. It serializes the map to a JSON string with Gson, passes
 * that string to OKHttpHandler.getHome, and returns the page number to the presenter on success.
 */
package com.share.wxmart.model;

import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.bean.HomeData;
import com.share.wxmart.presenter.HomePresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class HomeModel {

    private HomePresenter mPresenter;

    public HomeModel(HomePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getHome(final int current, int size) {
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        Gson gson = new Gson();
        // With current 1 and size 10, the map becomes a JSON object whose values are the strings
        // "1" and "10", because the map holds only strings.
        String data = gson.toJson(map);
        Log.e("vivi",data.toString());
        OKHttpHandler.getInstance().getHome(data)
                .subscribe(new OKHttpObserver<HomeData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.getHomeFail(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(HomeData data) {
                        // current is echoed back so the presenter can place this page; size is not
                        // passed back.
                        mPresenter.getHomeSuccess(current, data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
