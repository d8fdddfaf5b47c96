/*
 * Loads a page of articles of a given type via VipJoyModel. vipJoy shows a loading indicator
 * before the request, and vipJoySuccess and vipJoyError hide it first, then give the view either
 * the page number with the data or the message.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IVipJoyView;
import com.share.wxmart.bean.VipJoyData;
import com.share.wxmart.model.VipJoyModel;

public class VipJoyPresenter extends BasePresenter<IVipJoyView> implements IVipJoyPresenter{

    private VipJoyModel mModel = new VipJoyModel(this);

    @Override
    public void vipJoy(String articleType, int page, int pageSize){
        getView().showLoading("");
        // articleType, page and pageSize go to the model unchecked. Only page comes back with the
        // data.
        mModel.vipJoy(articleType,page,pageSize);
    }

    @Override
    public void vipJoySuccess(int page, VipJoyData vipJoyData){
        getView().hideLoading();
        getView().vipJoySuccess(page, vipJoyData);
    }

    @Override
    public void vipJoyError(String msg){
        getView().hideLoading();
        getView().vipJoyError(msg);
    }
}
