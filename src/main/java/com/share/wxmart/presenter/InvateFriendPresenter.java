/*
 * Presenter bound to IInvateFriendView whose body adds nothing to BasePresenter.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.activity.IInvateFriendView;

public class InvateFriendPresenter extends BasePresenter<IInvateFriendView> implements IInvateFriendPresenter{

}
