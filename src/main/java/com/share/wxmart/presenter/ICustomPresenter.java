package com.share.wxmart.presenter;

/**
 * wxmart-taobao 客户个性化设置阀值
 *
 * 
 */

public interface ICustomPresenter {

}
