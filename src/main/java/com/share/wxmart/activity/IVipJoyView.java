package com.share.wxmart.activity;

import com.share.wxmart.bean.VipJoyData;

/**
 * VipJoy list callbacks. Success passes a total together with the list data.
 */
public interface IVipJoyView extends IBaseView
{
    void vipJoy();
    void vipJoySuccess(int total,VipJoyData vipJoyDatas);
    void vipJoyError(String msg);
}
