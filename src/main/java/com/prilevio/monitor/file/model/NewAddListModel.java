/*
 * Fetches the newly added vehicle list by passing the parameter map unchanged to FileApi's
 * getNewCarByOperatorId. It composes the returned Observable with RxSchedulers.ioToMain() for
 * NewAddPresenter to subscribe to.
 */
package com.prilevio.monitor.file.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.FileApi;
import com.prilevio.monitor.file.bean.RespNewAddBean;
import com.prilevio.monitor.file.contract.VehicleFileContract;

import java.util.Map;

import rx.Observable;

public class NewAddListModel implements VehicleFileContract.NewAddModel {
    @Override
    public Observable<RespNewAddBean> getList(Map<String, String> param) {
        return ApiClient.createService(FileApi.class)
                .getNewCarByOperatorId(param)
                .compose(RxSchedulers.ioToMain());
    }
}
