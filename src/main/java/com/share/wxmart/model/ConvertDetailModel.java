/*
 * Backs the coin-exchange detail screen: it fetches a product's details by id and type and submits
 * an exchange with the delivery address, reporting each result to ConvertDetailPresenter. The
 * exchange request is built from a ShopAddressBean, serialised to JSON with Gson and sent through
 * OKHttpHandler.convertAddr. Its String result goes straight to convertAddrSuccess. Both failure
 * paths pass only the error's display message.
 */
package com.share.wxmart.model;

import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.ConvertDetailPresenter;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class ConvertDetailModel {
    private ConvertDetailPresenter mPresenter;

    public ConvertDetailModel(ConvertDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /*产品详情*/
    public void skuDetail(String productId,String type){
        OKHttpHandler.getInstance().getSkuDetail(productId,type).subscribe(new OKHttpObserver<SkuDetailData>() {
            @Override
            protected void onError(HttpRequestException error) {
                mPresenter.skuDetailFail(error.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(SkuDetailData skuDetailData) {
                mPresenter.skuDetailSuccess(skuDetailData);
            }
        });
    }
    /*兑换申请提交*/
    public void convertAddr(ShopAddressBean shopAddressBean){
        Map<String,Object> map = new HashMap<>();
        map.put("receiveName",shopAddressBean.getUserName());
        // City name and detailed address are joined with no separator into one field, e.g. "CityA"
        // + "Street 5" gives "CityAStreet 5". If either part is null, the text "null" appears in
        // the result.
        map.put("receiveAddress",shopAddressBean.getFullCityName()+shopAddressBean.getDetailAddress());
        // Here the product id goes under coinsProductId, while ApplyTryDetailModel sends its id
        // under triaProductId.
        map.put("coinsProductId",shopAddressBean.getProductId());
        map.put("mobile",shopAddressBean.getUserPhone());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("vivi", map.toString());
        OKHttpHandler.getInstance().convertAddr(json).
        subscribe(new OKHttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.convertAddrFail(error.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(String string) {
                        mPresenter.convertAddrSuccess(string);
                    }
                });
    }
}
