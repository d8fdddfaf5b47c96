/*
 * View contract for checkIn and checkSign; both error callbacks receive a code and a message.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.CheckSignData;
import com.share.wxmart.bean.SignInData;

public interface ICheckInView extends IBaseView
{
    void checkIn();
    /**
     * Success passes a type along with the SignInData.
     */
    void checkInSuccess(int type,SignInData signInData);
    void checkInError(String code,String msg);

    void checkSign();
    void checkSignSuccess(CheckSignData checkSignData);
    void checkSignError(String code,String msg);
}
