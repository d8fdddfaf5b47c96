/*
 * Presenter bound to IMainView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IMainView;

public class MainPresenter extends BasePresenter<IMainView> {

}
