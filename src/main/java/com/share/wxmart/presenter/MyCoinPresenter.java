/*
 * Loads a page of coin records for a type through MyCoinModel. userCoins shows a loading indicator
 * before calling the model with type, current and size, and both result methods hide it before
 * reaching the view. Success passes type back with the list; errors carry only a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IMyCoinView;
import com.share.wxmart.bean.UserCoinBean;
import com.share.wxmart.model.MyCoinModel;

import java.util.ArrayList;

public class MyCoinPresenter extends BasePresenter<IMyCoinView> implements IMyCoinPresenter{

    private MyCoinModel mModel = new MyCoinModel(this);

    @Override
    public void userCoins(int type, int current, int size) {
        getView().showLoading("");
        mModel.userCoins(type,current,size);
    }

    @Override
    public void userCoinsSuccess(int type, ArrayList<UserCoinBean> userCoinBeanList){
        getView().hideLoading();
        getView().userCoinsSuccess(type, userCoinBeanList);
    }
    @Override
    public void userCoinsError(String msg) {
        getView().hideLoading();
        getView().userCoinsError(msg);
    }
}
