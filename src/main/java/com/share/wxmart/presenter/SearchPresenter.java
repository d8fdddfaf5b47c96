/*
 * Creates a SearchModel bound to this presenter but declares no requests or callbacks.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ISearchView;
import com.share.wxmart.model.SearchModel;

public class SearchPresenter extends BasePresenter<ISearchView> implements ISearchPresenter{
    private SearchModel mModel = new SearchModel(this);
}
