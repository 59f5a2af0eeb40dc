package com.prilevio.monitor.common.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.LoginApi;
import com.prilevio.monitor.common.bean.RespLoginBean;
import com.prilevio.monitor.common.contract.CommonContract;

import rx.b_2;

public class LoginModel implements CommonContract.CommonModel {

    @Override
    public b_2<RespLoginBean> login(String userName, String password) {
        // Scheduling is applied here through RxSchedulers.ioToMain(), so CommonPresenter
        // adds none of its own.
        return ApiClient.createService(LoginApi.class)
                .login(userName,password)
                .a(RxSchedulers.ioToMain());
    }
}
