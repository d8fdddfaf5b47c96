package com.share.wxmart.presenter;

import com.share.wxmart.bean.TryZoneData;

public interface ITryZonePresenter {
    void tryZone(int current,int size);
    /**
     * Success returns current but not size with the data.
     */
    void tryZoneSuccess(int current, TryZoneData tryZoneData);
    void tryZoneError(String msg);
}
