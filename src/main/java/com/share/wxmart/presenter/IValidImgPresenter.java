/*
 * Declares no methods; ValidImgPresenter implements it only as a type.
 */
package com.share.wxmart.presenter;

public interface IValidImgPresenter{

}
