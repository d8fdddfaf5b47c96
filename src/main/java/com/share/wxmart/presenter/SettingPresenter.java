/*
 * Presenter bound to ISettingView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.ISettingView;

public class SettingPresenter extends BasePresenter<ISettingView> implements ISettingPresenter{

}
