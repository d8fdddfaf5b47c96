package com.share.wxmart.activity;

import com.share.wxmart.bean.SearchData;

/**
 * SKU search callbacks. Success carries the page number alongside the search data.
 */
public interface IClassifyView extends IBaseView
{
    public void searchSku();
    public void searchSkuSuccess(int page, SearchData searchData);
    public void searchSkuError(String msg);
}
