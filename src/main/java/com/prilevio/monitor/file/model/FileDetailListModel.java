/*
 * Backs the file detail screen with two remote calls. Each builds a fresh ApiClient service and
 * composes the reply with RxSchedulers.ioToMain() before returning it for the presenter to
 * subscribe.
 */
package com.prilevio.monitor.file.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.FileApi;
import com.prilevio.monitor.api.VehicleApi;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.contract.VehicleFileContract;

import java.util.Map;

import rx.Observable;

public class FileDetailListModel implements VehicleFileContract.FileDetailModel {
    @Override
    public Observable<RespFileDetailBean> getList(Map<String, String> param) {
        return ApiClient.createService(FileApi.class)
                .fileDetail(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * getResult goes to VehicleApi's deleteTbEquipmentCarByEquipmentId rather than FileApi, yet
     * its reply is still typed as a RespFileDetailBean like the detail fetch.
     */
    @Override
    public Observable<RespFileDetailBean> getResult(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .deleteTbEquipmentCarByEquipmentId(param)
                .compose(RxSchedulers.ioToMain());
    }
}
