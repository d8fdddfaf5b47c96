package com.share.wxmart.presenter;

import com.share.wxmart.activity.IEnjoyDetailView;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.model.EnjoyDetailModel;

/**
 * vip会员详情
 *
 * 
 */
public class EnjoyDetailPresenter extends BasePresenter<IEnjoyDetailView> implements IEnjoyDetailPresenter {

    private EnjoyDetailModel mModel;

    public EnjoyDetailPresenter() {
        mModel = new EnjoyDetailModel(this);
    }

    @Override
    public void signIn(int position) {
        // Loading shown here is hidden by either callback.
        getView().showLoading("");
        mModel.signIn(position);
    }

    /**
     * The result arrives with a position, which lets the view tie it to an entry.
     */
    @Override
    public void signInSuccess(int position, SignInData data) {
        getView().hideLoading();
        getView().signInSuccess(position, data);
    }

    @Override
    public void signInError(String code, String message) {
        getView().hideLoading();
        getView().signInError(code, message);
    }
}
