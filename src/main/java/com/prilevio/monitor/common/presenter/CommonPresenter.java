/*
 * Drives login: subscribes to the model's login Observable, passes a response to loginSuccess and
 * replaces any error with a fixed failure message.
 */
package com.prilevio.monitor.common.presenter;

import com.prilevio.monitor.common.contract.CommonContract;

public class CommonPresenter extends CommonContract.CommonPresenter {


    @Override
    public void onStart() {

    }


    @Override
    public void login(String userName, String password) {
        mRxManager.add(mModel.login(userName, password)
                .subscribe(respLoginBean -> {
                    mView.loginSuccess(respLoginBean);
                }, throwable -> {
                    // The throwable itself is dropped; the view receives only this text.
                    mView.showError("登录失败");
                }));
    }
}
