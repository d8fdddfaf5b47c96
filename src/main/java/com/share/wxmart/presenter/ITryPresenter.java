/*
 * Contract for loading banner data, with separate success and error callbacks.
 */
package com.share.wxmart.presenter;

import com.share.wxmart.bean.TryData;

public interface ITryPresenter {
    void banner();
    void bannerSuccess(TryData tryData);
    void bannerError(String msg);
}
