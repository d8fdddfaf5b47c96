/*
 * View contract for renaming and picture upload; each request takes its input directly as a
 * String.
 */
package com.share.wxmart.activity;

import com.share.wxmart.bean.UPloadPicBean;

public interface IMyInfoView extends IBaseView
{
    void updateName(String name);
    /**
     * Success returns the new nickname together with a message.
     */
    void updateNameSuccess(String nickname,String msg);
    void updateNameErroor(String code,String msg);

    void uploadPic(String path);
    /**
     * Success delivers the UPloadPicBean result; the error callback carries a code and a message.
     */
    void uploadPicSuccess(UPloadPicBean uPloadPicBean);
    void uploadPicError(String code,String msg);
}
