/*
 * Presenter bound to IWelcomeView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IWelcomeView;

public class WelcomePresenter extends BasePresenter<IWelcomeView> implements IWelcomePresenter{

}
