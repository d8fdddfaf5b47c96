/*
 * Declares no methods; SettingPresenter implements it only as a type.
 */
package com.share.wxmart.presenter;

public interface ISettingPresenter {

}
