/*
 * Runs a paged keyword product search for ClassifyPresenter. Every argument is sent as a string in
 * a map to OKHttpHandler.searchSku, and the requested page number is passed to searchSkuSuccess
 * together with the SearchData.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.SearchData;
import com.share.wxmart.presenter.ClassifyPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class ClassifyModel {
    private ClassifyPresenter mPresenter;

    public ClassifyModel(ClassifyPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    /*根据关键字查询商品相关信息*/
    public void searchSku(String name,int cp,int size ,int type,int sortType){
        Map<String,String> map = new HashMap<>();
            map.put("condition",name);
            // Numbers become strings, so a request for page 2 with 20 items is sent as current "2"
            // and size "20".
            map.put("current",String.valueOf(cp));
            map.put("size",String.valueOf(size));
            map.put("type",String.valueOf(type));
            map.put("sortType",String.valueOf(sortType));
        OKHttpHandler.getInstance()
                .searchSku(map)
                .subscribe(new OKHttpObserver<SearchData>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.searchSkuError(error.getDisplayMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(SearchData searchData) {
                        // cp is the page that was requested, not one read from the response, so
                        // each reply is labelled with the page it answers even if replies arrive
                        // out of order.
                        mPresenter.searchSkuSuccess(cp,searchData);
                    }
                });
    }
}
