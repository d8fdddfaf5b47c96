/*
 * Loads coin data for a type through PersonModel. userCoins shows a loading indicator before the
 * request, and the success and error methods hide it before forwarding the data or the message to
 * the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.UserCoinsData;
import com.share.wxmart.fragment.IPersonView;
import com.share.wxmart.model.PersonModel;

public class PersonPresenter extends BasePresenter<IPersonView> implements IPersonPresenter{

    private PersonModel mModel = new PersonModel(this);

    @Override
    public void userCoins(int type){
        getView().showLoading("");
        // type goes to the model unchecked. Success hands the view the type alongside the
        // data.
        mModel.userCoins(type);
    }

    @Override
    public void userCoinsSuccess(int type, UserCoinsData userCoinsData){
        getView().hideLoading();
        getView().userCoinsSuccess(type, userCoinsData);
    }

    @Override
    public void userCoinsError(String msg){
        getView().hideLoading();
        getView().userCoinsError(msg);
    }
}
