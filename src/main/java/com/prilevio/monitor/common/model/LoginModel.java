/*
 * Turns a username and password into the login request through LoginApi and hands the resulting
 * Observable, composed with RxSchedulers.ioToMain(), back to the caller.
 */
package com.prilevio.monitor.common.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.LoginApi;
import com.prilevio.monitor.common.bean.RespLoginBean;
import com.prilevio.monitor.common.contract.CommonContract;

import rx.Observable;

public class LoginModel implements CommonContract.CommonModel {

    /**
     * Asks ApiClient for a LoginApi service on every call; this class keeps no service instance.
     */
    @Override
    public Observable<RespLoginBean> login(String userName, String password) {
        // Scheduling is applied here through RxSchedulers.ioToMain(), so CommonPresenter
        // adds none of its own.
        return ApiClient.createService(LoginApi.class)
                .login(userName,password)
                .compose(RxSchedulers.ioToMain());
    }
}
