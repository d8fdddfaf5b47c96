package com.share.wxmart.activity;

import com.share.wxmart.bean.TryZoneData;

/**
 * Trial zone callbacks. Success passes a total together with the zone data.
 */
public interface ITryZoneView extends IBaseView
{
    void tryZone();
    void tryZoneSuccess(int total, TryZoneData tryReportBeans);
    void tryZoneError(String msg);
}
