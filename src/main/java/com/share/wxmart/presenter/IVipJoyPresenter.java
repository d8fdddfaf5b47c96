package com.share.wxmart.presenter;

import com.share.wxmart.bean.VipJoyData;

public interface IVipJoyPresenter{
    void vipJoy(String userRankName, int page, int pageSize);
    /**
     * Success carries the page number but not the rank name or page size.
     */
    void vipJoySuccess(int page, VipJoyData vipJoyData);
    void vipJoyError(String msg);
}
