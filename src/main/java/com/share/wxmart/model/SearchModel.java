/*
 * Stores a SearchPresenter but defines no request methods.
 */
package com.share.wxmart.model;

import com.share.wxmart.presenter.SearchPresenter;

public class SearchModel {

    private SearchPresenter mPresenter;

    public SearchModel(SearchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
