/*
 * Sends the trial-application screen's requests and reports each outcome to
 * ApplyTryDetailPresenter. Product details are fetched by id and type. Applying for a trial and
 * submitting the delivery address both go to the same applyTryAddres endpoint as a Gson JSON body,
 * told apart only by the "type" field: 1 for the application and 2 for the address. Each onNext
 * calls a presenter success method, each onError calls the matching failure method with the
 * error's display message, and onCompleted does nothing.
 */
package com.share.wxmart.model;

import android.util.Log;

import com.google.gson.Gson;
import com.share.wxmart.bean.SkuDetailData;
import com.share.wxmart.presenter.ApplyTryDetailPresenter;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class ApplyTryDetailModel {
    private ApplyTryDetailPresenter mPresenter;

    public ApplyTryDetailModel(ApplyTryDetailPresenter mPresenter) {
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

    /*申请试用*/
    public void getTriaPorduct(String productId){
        Map<String,Object> map = new HashMap<>();
        // Appending "" turns the id into a string, so a null id is sent as the text "null" rather
        // than being left out.
        map.put("triaProductId",productId+"");
        map.put("type",String.valueOf(1));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("vivi", json.toString());
        OKHttpHandler.getInstance().applyTryAddres(json).subscribe(new OKHttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException error) {
                // Unlike the other two failure paths, this one also passes the error code along
                // with the message.
                mPresenter.getTriaPorductFail(error.getErrCode(),error.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                mPresenter.getTriaPorductSuccess(o);
            }
        });
    }
    /*申请试用参数填写相关*/
    public void applyAddr(ShopAddressBean shopAddressBean){
        Map<String,Object> map = new HashMap<>();
            // By default Gson leaves out map entries whose value is null, so any null bean field
            // is missing from the JSON rather than sent as null.
            map.put("applicationsCity",shopAddressBean.getFullCityName());
            map.put("receiveAddress",shopAddressBean.getDetailAddress());
            map.put("triaProductId",shopAddressBean.getProductId());
            map.put("receiveMoblie",shopAddressBean.getUserPhone());
            map.put("receiveName",shopAddressBean.getUserName());
            map.put("type",String.valueOf(2));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("vivi", map.toString());
        OKHttpHandler.getInstance().applyTryAddres(json).
                subscribe(new OKHttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        mPresenter.applyAddrFail(error.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(Object o) {
                        mPresenter.applyAddrSuccess(o);
                    }
                });
    }
}
