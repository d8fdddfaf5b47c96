/*
 * Uploads an avatar image and updates the user name through MyInfoModel. Each request that reaches
 * the model first shows a loading indicator, and every success and error method hides it before
 * forwarding the result, code or message to the view. The upload checks its path before any
 * loading starts.
 */
package com.share.wxmart.presenter;

import android.text.TextUtils;

import com.share.wxmart.activity.IMyInfoView;
import com.share.wxmart.bean.UPloadPicBean;
import com.share.wxmart.model.MyInfoModel;

import java.io.File;

public class MyInfoPresenter extends BasePresenter<IMyInfoView> implements IMyInfoPresenter{

    private MyInfoModel mModel = new MyInfoModel(this);

    @Override
    public void uploadPic(String imgPath) {
        // TextUtils.isEmpty is true for null or empty, so such a path only shows a warning toast
        // and never shows loading or calls the model.
        if (TextUtils.isEmpty(imgPath)) {
            getView().showWarningToast("获取头像本地图片错误");
        } else {
            // A non-empty path still fails with a different warning if no file exists there; only
            // an existing file reaches the model, which receives the path string rather than the
            // File.
            File file = new File(imgPath);
            if (file.exists()) {
                getView().showLoading("");
                mModel.uploadPic(imgPath);
            } else {
                getView().showWarningToast("获取头像本地图片失败");
            }
        }
    }
    @Override
    public void uploadPicSuccess(UPloadPicBean uPloadPicBean){
        getView().hideLoading();
        getView().uploadPicSuccess(uPloadPicBean);
    }

    @Override
    public void uploadPicError(String code,String msg){
        getView().hideLoading();
        getView().uploadPicError(code,msg);
    }

    @Override
    public void updateName(String userName) {
        getView().showLoading("");
        mModel.updateName(userName);
    }

    @Override
    public void updateNameSuccess(String userName,String msg){
        getView().hideLoading();
        getView().updateNameSuccess(userName,msg);
    }

    @Override
    public void updateNameError(String code,String msg){
        getView().hideLoading();
        getView().updateNameErroor(code,msg);
    }
}
