/*
 * Presenter bound to IWebBottomView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.fragment.IWebBottomView;

public class WebBottomPresenter extends BasePresenter<IWebBottomView>{

}
