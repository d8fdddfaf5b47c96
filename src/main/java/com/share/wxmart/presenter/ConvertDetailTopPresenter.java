package com.share.wxmart.presenter;

import com.share.wxmart.fragment.IConvertDetailTopView;

/**
 * 货币兑换 详情 fragment top
 *
 * 
 */

public class ConvertDetailTopPresenter extends BasePresenter<IConvertDetailTopView> {
/*
 *货币兑换 详情 fragment top
 * 暂留
 * */
}
