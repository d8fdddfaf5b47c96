package com.share.wxmart.presenter;

import com.share.wxmart.bean.VipJoyData;

public interface IVipJoyPresenter{
    void vipJoy(String articleType, int page, int pageSize);
    /**
     * Success carries the page number but not the article type or page size.
     */
    void vipJoySuccess(int page, VipJoyData vipJoyData);
    void vipJoyError(String msg);
}
