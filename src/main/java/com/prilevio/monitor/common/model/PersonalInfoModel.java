/*
 * Supplies the personal-info screen's logout and user-info requests as Observables for
 * PersonalInfoPresenter to subscribe to.
 */
package com.prilevio.monitor.common.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.VehicleApi;
import com.prilevio.monitor.common.bean.RespLoginBean;
import com.prilevio.monitor.common.bean.RespUserInfoBean;
import com.prilevio.monitor.common.contract.CommonContract;

import java.util.Map;

import rx.Observable;

/**
 * Both calls go through VehicleApi. Each result passes RxSchedulers.ioToMain() before the
 * presenter sees it.
 */
public class PersonalInfoModel implements CommonContract.PersonalInfoModel {
    //Logout
    @Override
    public Observable<RespLoginBean> loginOut() {
        // Returns RespLoginBean, the same bean type login produces, which PersonalInfoPresenter
        // passes to showInfo.
        return ApiClient.createService(VehicleApi.class).loginOut()
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RespUserInfoBean> getUserInfo(Map<String, String> options) {
        // The options map is forwarded unchanged as URL query parameters of user/getUser.do; this
        // method adds no keys of its own.
        return ApiClient.createService(VehicleApi.class)
                .getUser(options)
                .compose(RxSchedulers.ioToMain());
    }
}
