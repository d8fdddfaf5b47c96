/*
 * Presenter bound to ILimiteTopView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.fragment.ILimiteTopView;

public class LimiteTopPresenter extends BasePresenter<ILimiteTopView>{

}
