/*
 * Home feed contract; the success callback echoes the requested page number with the data.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.HomeData;

/**
 * 首页 presenter interface
 *
 */
public interface IHomePresenter {

    void getHome(int current,int size);

    void getHomeSuccess(int currentPage,HomeData data);

    void getHomeFail(String message);
}
