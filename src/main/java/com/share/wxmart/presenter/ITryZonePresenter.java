package com.share.wxmart.presenter;

import com.share.wxmart.bean.TryZoneData;

public interface ITryZonePresenter {
    void tryZone(int status,int page);
    /**
     * Success returns the status but not the page number with the data.
     */
    void tryZoneSuccess(int status, TryZoneData tryZoneData);
    void tryZoneError(String msg);
}
