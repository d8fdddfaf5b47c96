/*
 * Loads banner data for TryPresenter. banner takes no input and subscribes to
 * OKHttpHandler.banner. Its observer forwards either the TryData or the error's display message.
 * onCompleted is empty, so the presenter hears only those two callbacks.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.TryData;
import com.share.wxmart.presenter.TryPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

public class TryModel {

    private TryPresenter mPresenter;

    public TryModel(TryPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void banner() {
        OKHttpHandler.getInstance().banner()
                .subscribe(new OKHttpObserver<TryData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.bannerError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(TryData data) {
                        mPresenter.bannerSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
