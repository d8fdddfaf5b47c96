package com.share.wxmart.presenter;

/**
 * 邀请好友 presenter
 *
 
 */

public interface IInvateFriendPresenter {
}
