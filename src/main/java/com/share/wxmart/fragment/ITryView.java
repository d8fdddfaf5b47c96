/*
 * View contract for a banner request: success receives TryData, failure a message.
 */
package com.share.wxmart.fragment;

import com.share.wxmart.activity.IBaseView;
import com.share.wxmart.bean.TryData;

public interface ITryView extends IBaseView{

    void banner();

    void bannerSuccess(TryData data);
    void bannerError(String msg);

}
