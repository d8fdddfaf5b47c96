package com.share.wxmart.fragment;

import com.share.wxmart.activity.IBaseView;
import com.share.wxmart.bean.VipJoyData;

/**
 * Success passes the page number and VipJoyData. Failure passes only a message.
 */
public interface IEnjoyView extends IBaseView{

    void enJoy();

    void enJoySuccess(int current, VipJoyData data);
    void enJoyError(String msg);

}
