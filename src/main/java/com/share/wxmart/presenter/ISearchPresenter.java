/*
 * Declares no methods; SearchPresenter implements it only as a type.
 */
package com.share.wxmart.presenter;

public interface ISearchPresenter {
}
