/*
 * Loads the vehicle file list through FileApi's getCarFileList, using the caller's parameter map,
 * and composes the Observable with RxSchedulers.ioToMain(). VehicleFilePresenter is typed on this
 * class and subscribes to it.
 */
package com.prilevio.monitor.file.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.FileApi;
import com.prilevio.monitor.file.bean.RespVehicleFileBean;
import com.prilevio.monitor.file.contract.VehicleFileContract;

import java.util.Map;

import rx.Observable;

public class VehicleFileListModel implements VehicleFileContract.VehicleFileModel {
    @Override
    public Observable<RespVehicleFileBean> getList(Map<String, String> param) {
        return ApiClient.createService(FileApi.class)
                .getCarFileList(param)
                .compose(RxSchedulers.ioToMain());
    }
}
