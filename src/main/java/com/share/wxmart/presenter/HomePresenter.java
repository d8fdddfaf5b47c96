/*
 * Loads the home feed page by page. getHome shows a loading text and asks HomeModel for page
 * current holding size items. The model's getHomeSuccess or getHomeFail then hides it and passes
 * the page number and data, or the message, to the view.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.HomeData;
import com.share.wxmart.fragment.IHomeView;
import com.share.wxmart.model.HomeModel;

/**
 * 首页 presenter
 *
 * 
 */
public class HomePresenter extends BasePresenter<IHomeView> implements IHomePresenter {

    private HomeModel mModel;

    public HomePresenter() {
        this.mModel = new HomeModel(this);
    }

    @Override
    public void getHome(int current, int size) {
        getView().showLoading("加载中...");
        mModel.getHome(current, size);
    }

    @Override
    public void getHomeSuccess(int currentPage, HomeData data) {
        getView().hideLoading();
        getView().getHomeSuccess(currentPage,data);
    }

    @Override
    public void getHomeFail(String message) {
        getView().hideLoading();
        getView().getHomeFail(message);
    }
}
