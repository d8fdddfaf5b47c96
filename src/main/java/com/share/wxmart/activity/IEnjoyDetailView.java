/*
 * View contract for signIn, with success passing a type and SignInData and the error passing a
 * code and a message.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.SignInData;

public interface IEnjoyDetailView extends IBaseView
{
    void signIn();
    void signInSuccess(int type,SignInData signInData);
    void signInError(String code,String msg);
}
