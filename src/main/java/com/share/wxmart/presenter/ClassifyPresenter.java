/*
 * Runs keyword search for the category screen. searchSku passes the keywords, paging, type and
 * sort selectors to ClassifyModel. Results come back with the page number, so the view knows which
 * page it received, and both callbacks first hide the loading indicator.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IClassifyView;
import com.share.wxmart.bean.SearchData;
import com.share.wxmart.model.ClassifyModel;

/**
 * 分类搜索
 *
 * 
 */

public class ClassifyPresenter extends BasePresenter<IClassifyView> implements IClassifyPresenter {
    private ClassifyModel mModel;

    public ClassifyPresenter() {
        mModel = new ClassifyModel(this);
    }

    @Override
    public void searchSku(String keywords, int page, int pageSize, int type, int sortType) {
        getView().showLoading("");
        mModel.searchSku(keywords, page, pageSize, type, sortType);
    }

    @Override
    public void searchSkuSuccess(int page, SearchData data) {
        getView().hideLoading();
        getView().searchSkuSuccess(page, data);
    }

    @Override
    public void searchSkuError(String message) {
        getView().hideLoading();
        getView().searchSkuError(message);
    }
}
