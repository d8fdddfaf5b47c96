package com.share.wxmart.presenter;

import com.share.wxmart.fragment.IApplyTryDetailTopView;

/**
 * 申请试用 详情 fragment top
 *
 * 
 */

public class ApplyTryDetailTopPresenter extends BasePresenter<IApplyTryDetailTopView> {
/**
 * 申请试用详情 fragment top
 *
 * 暂留
 */
}
