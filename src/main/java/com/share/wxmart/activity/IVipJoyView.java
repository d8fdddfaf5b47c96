package com.share.wxmart.activity;

import com.share.wxmart.bean.VipJoyData;

/**
 * VipJoy list callbacks. Success passes the page number together with the list data.
 */
public interface IVipJoyView extends IBaseView
{
    void vipJoy();
    void vipJoySuccess(int page,VipJoyData vipJoyDatas);
    void vipJoyError(String msg);
}
