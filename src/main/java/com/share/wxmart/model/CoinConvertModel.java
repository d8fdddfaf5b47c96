/*
 * Loads one page of the coin-exchange product list for CoinConvertPresenter. The page number and
 * page size go as strings in a map to OKHttpHandler.coinConvert. The result returns to
 * coinConvertSuccess together with the page number that was requested. Failures pass only the
 * error's display message.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.CoinConvertData;
import com.share.wxmart.presenter.CoinConvertPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class CoinConvertModel {
    private CoinConvertPresenter mPresenter;

    public CoinConvertModel(CoinConvertPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    /*享币兑换商品列表*/
    public void coinConvert(int cp,int size){
        // For example, cp 1 with size 10 becomes current "1" and size "10".
        Map<String,String> map = new HashMap<>();
            map.put("current",String.valueOf(cp));
            map.put("size",String.valueOf(size));
        OKHttpHandler.getInstance()
                .coinConvert(map)
                .subscribe(new OKHttpObserver<CoinConvertData>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.coinConvertError(error.getDisplayMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(CoinConvertData coinConvertData) {
                        mPresenter.coinConvertSuccess(cp,coinConvertData);
                    }
                });
    }
}
