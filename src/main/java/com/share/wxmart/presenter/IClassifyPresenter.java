/*
 * Search contract; the page number comes back in searchSkuSuccess so the results match the
 * requested page.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.SearchData;

/**
 * 分类搜索
 *
 * 
 */

public interface IClassifyPresenter {
    void searchSku(String keywords, int page, int pageSize, int type, int sortType);

    void searchSkuSuccess(int page, SearchData data);

    void searchSkuError(String message);
}
