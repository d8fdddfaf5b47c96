package com.share.wxmart.presenter;

import com.share.wxmart.activity.IMyTryView;
import com.share.wxmart.bean.UserTryBean;
import com.share.wxmart.model.MyTryModel;

import java.util.ArrayList;

public class MyTryPresenter extends BasePresenter<IMyTryView> implements IMyTryPresenter{

    private MyTryModel mModel = new MyTryModel(this);

    @Override
    public void userTry(int type, int pageSize, int orderType) {
        // Works like the coin list: no page number goes out, and pageStartNo comes back on
        // success.
        getView().showLoading("");
        mModel.userTry(type,pageSize,orderType);
    }

    @Override
    public void userTryError(String msg) {
        // Error and success both hide loading first.
        getView().hideLoading();
        getView().userTryError(msg);
    }

    @Override
    public void userTrySuccess(int pageStartNo, ArrayList<UserTryBean> userTryBeans) {
        getView().hideLoading();
        getView().userTrySuccess(pageStartNo, userTryBeans);
    }
}
