/*
 * Profile-edit contract for uploading a picture from a path and changing the nickname. Both
 * failure callbacks carry a code and a message, and a successful rename returns the new name.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.UPloadPicBean;

public interface IMyInfoPresenter {
    void uploadPic(String picPath);

    void uploadPicSuccess(UPloadPicBean data);

    void uploadPicError(String code, String message);

    void updateName(String nickName);

    void updateNameSuccess(String nickName, String message);

    void updateNameError(String code, String message);
}
