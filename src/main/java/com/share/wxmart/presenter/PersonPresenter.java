package com.share.wxmart.presenter;

import com.share.wxmart.bean.UserCoinsData;
import com.share.wxmart.fragment.IPersonView;
import com.share.wxmart.model.PersonModel;

public class PersonPresenter extends BasePresenter<IPersonView> implements IPersonPresenter{

    private PersonModel mModel = new PersonModel(this);

    @Override
    public void userCoins(int dayMonth){
        getView().showLoading("");
        // dayMonth goes to the model unchecked. Success hands the view a dayMonth alongside the
        // data.
        mModel.userCoins(dayMonth);
    }

    @Override
    public void userCoinsSuccess(int dayMonth, UserCoinsData userCoinsData){
        getView().hideLoading();
        getView().userCoinsSuccess(dayMonth, userCoinsData);
    }

    @Override
    public void userCoinsError(String msg){
        // Errors carry only a message.
        getView().hideLoading();
        getView().userCoinsError(msg);
    }
}
