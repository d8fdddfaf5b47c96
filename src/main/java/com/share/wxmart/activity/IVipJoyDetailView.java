/*
 * View contract for signIn; success passes a type and SignInData, and the error passes a code and
 * a message.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.SignInData;

public interface IVipJoyDetailView extends IBaseView
{
    void signIn();
    void signInSuccess(int type,SignInData signInData);
    void signInError(String code,String msg);
}
