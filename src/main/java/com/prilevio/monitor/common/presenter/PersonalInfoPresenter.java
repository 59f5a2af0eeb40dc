/*
 * Connects PersonalInfoModel results to the view: user info goes to showContent, a logout response
 * goes to showInfo, and either failure shows the same generic message.
 */
package com.prilevio.monitor.common.presenter;

import com.prilevio.monitor.common.contract.CommonContract;

import java.util.Map;

public class PersonalInfoPresenter extends CommonContract.PersonalInfoPresenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getUserInfo(Map<String, String> options) {
        // Each call subscribes anew and adds the subscription to mRxManager; earlier subscriptions
        // are not cancelled here.
        mRxManager.add(mModel.getUserInfo(options)
                .subscribe(respUserInfoBean -> {
                    mView.showContent(respUserInfoBean);
                }, throwable -> {
                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                }));
    }

    @Override
    public void loginOut() {
        mRxManager.add(mModel.loginOut()
                .subscribe(respLoginBean -> {
                    mView.showInfo(respLoginBean);
                }, throwable -> {
                    mView.showError("数据加载失败ヽ(≧Д≦)ノ");
                }));
    }
}
