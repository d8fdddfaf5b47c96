/*
 * Presenter bound to IValidImgView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IValidImgView;

public class ValidImgPresenter extends BasePresenter<IValidImgView> implements IValidImgPresenter{

}
