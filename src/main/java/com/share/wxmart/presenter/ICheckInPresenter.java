package com.share.wxmart.presenter;

import com.share.wxmart.bean.CheckSignData;
import com.share.wxmart.bean.SignInData;

/**
 * 签到 presenter
 *
 
 */

public interface ICheckInPresenter {
    void checkSign();

    void checkSignSuccess(CheckSignData data);

    void checkSignError(String code, String message);

    void checkIn(int type);

    /**
     * type comes back so the view knows which check-in answered.
     */
    void checkInSuccess(int type, SignInData data);

    void checkInError(String code, String message);
}
