package com.share.wxmart.presenter;

import com.share.wxmart.activity.IVipJoyDetailView;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.model.VipJoyDetailModel;

public class VipJoyDetailPresenter extends BasePresenter<IVipJoyDetailView> implements IVipJoyDetailPresenter{

    private VipJoyDetailModel mModel = new VipJoyDetailModel(this);

    @Override
    public void signIn(int dayCount){
        getView().showLoading("");
        // The int goes to the model unchanged. signInSuccess passes its own int straight through
        // to the view.
        mModel.signIn(dayCount);
    }

    @Override
    public void signInSuccess(int dayCount, SignInData signInData){
        getView().hideLoading();
        getView().signInSuccess(dayCount, signInData);
    }

    @Override
    public void signInError(String code, String msg){
        getView().hideLoading();
        getView().signInError(code, msg);
    }
}
