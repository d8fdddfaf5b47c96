package com.share.wxmart.presenter;

import com.share.wxmart.activity.ICustomView;

/**
 * wxmart-taobao 客户个性化设置 阀值
 *
 * 暂留
 * 
 */
public class CustomPresenter extends BasePresenter<ICustomView> implements ICustomPresenter {
}
