/*
 * Loads a page of try records for a type through MyTryModel. userTry shows a loading indicator
 * before calling the model, and both result methods hide it before forwarding. Success passes type
 * back with the list; errors carry only a message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IMyTryView;
import com.share.wxmart.bean.UserTryBean;
import com.share.wxmart.model.MyTryModel;

import java.util.ArrayList;

public class MyTryPresenter extends BasePresenter<IMyTryView> implements IMyTryPresenter{

    private MyTryModel mModel = new MyTryModel(this);

    @Override
    public void userTry(int type, int current, int size) {
        getView().showLoading("");
        mModel.userTry(type,current,size);
    }

    @Override
    public void userTryError(String msg) {
        getView().hideLoading();
        getView().userTryError(msg);
    }

    @Override
    public void userTrySuccess(int type, ArrayList<UserTryBean> userTryBeans) {
        getView().hideLoading();
        getView().userTrySuccess(type, userTryBeans);
    }
}
