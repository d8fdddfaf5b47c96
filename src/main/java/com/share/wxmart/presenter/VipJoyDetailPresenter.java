/*
 * Signs in by type through VipJoyDetailModel. signIn shows a loading indicator before the request,
 * and the success and error methods hide it before forwarding. Success passes type back with the
 * sign-in data; errors carry a code and a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IVipJoyDetailView;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.model.VipJoyDetailModel;

public class VipJoyDetailPresenter extends BasePresenter<IVipJoyDetailView> implements IVipJoyDetailPresenter{

    private VipJoyDetailModel mModel = new VipJoyDetailModel(this);

    @Override
    public void signIn(int type){
        getView().showLoading("");
        mModel.signIn(type);
    }

    @Override
    public void signInSuccess(int type, SignInData signInData){
        getView().hideLoading();
        getView().signInSuccess(type, signInData);
    }

    @Override
    public void signInError(String code, String msg){
        getView().hideLoading();
        getView().signInError(code, msg);
    }
}
