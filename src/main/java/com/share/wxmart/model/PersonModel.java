/*
 * Fetches the user's coin summary for a given type and passes it to PersonPresenter. userCoins
 * sends the type as a string map to OKHttpHandler.userCoins and returns at once. The observer then
 * forwards the UserCoinsData with the type, or the error's display message.
 */
package com.share.wxmart.model;

import com.share.wxmart.bean.UserCoinsData;
import com.share.wxmart.presenter.PersonPresenter;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.HashMap;
import java.util.Map;

public class PersonModel {

    private PersonPresenter mPresenter;

    public PersonModel(PersonPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * type is final so the callback can tell the presenter which type this summary answers.
     */
    public void userCoins(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("type",String.valueOf(type));
        OKHttpHandler.getInstance().userCoins(map)
                .subscribe(new OKHttpObserver<UserCoinsData>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.userCoinsError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UserCoinsData data) {
                        mPresenter.userCoinsSuccess(type,data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
