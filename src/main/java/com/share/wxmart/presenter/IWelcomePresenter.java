/*
 * Declares no methods; WelcomePresenter implements it only as a type.
 */
package com.share.wxmart.presenter;

public interface IWelcomePresenter{

}
