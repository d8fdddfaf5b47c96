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

    void checkIn(int position);

    /**
     * position lets the view match the result to the entry checked in.
     */
    void checkInSuccess(int position, SignInData data);

    void checkInError(String code, String message);
}
