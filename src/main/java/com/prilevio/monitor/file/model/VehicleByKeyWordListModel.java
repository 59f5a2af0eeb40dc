/*
 * Runs the keyword vehicle search by handing the parameter map to FileApi's getCarBySearch. The
 * reply is the risk package's RespBranchDataBean, composed with RxSchedulers.ioToMain() for
 * VehicleByKeyWordPresenter to subscribe to.
 */
package com.prilevio.monitor.file.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.FileApi;
import com.prilevio.monitor.file.contract.VehicleFileContract;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;

import java.util.Map;

import rx.Observable;

public class VehicleByKeyWordListModel implements VehicleFileContract.VehicleByKeyWordModel {
    @Override
    public Observable<RespBranchDataBean> getList(Map<String, String> param) {
        return ApiClient.createService(FileApi.class)
                .getCarBySearch(param)
                .compose(RxSchedulers.ioToMain());
    }
}
