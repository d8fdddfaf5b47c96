package com.share.wxmart.activity;

import com.share.wxmart.bean.TryZoneData;

/**
 * Trial zone callbacks. Success passes the page number together with the zone data.
 */
public interface ITryZoneView extends IBaseView
{
    void tryZone();
    void tryZoneSuccess(int page, TryZoneData tryZoneData);
    void tryZoneError(String msg);
}
