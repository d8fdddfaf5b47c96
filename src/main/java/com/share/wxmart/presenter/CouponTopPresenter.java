package com.share.wxmart.presenter;

import com.share.wxmart.fragment.ICouponTopView;

/**
 * 优惠卷详情 主 fragment top
 *
 * 暂留
 * 
 */

public class CouponTopPresenter extends BasePresenter<ICouponTopView> {
}
