/*
 * VIP article paging contract; enJoySuccess returns the requested page number alongside the data.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.VipJoyData;

/**
 *  vip会员专属享受 表现层
 *
 * interface
 */
public interface IEnjoyPrestener {
    void enJoy(String articleType, int current, int size);

    void enJoySuccess(int current, VipJoyData data);

    void enJoyError(String message);
}
