/*
 * Fetches the high-risk list by passing the request map straight to VehicleApi.queryRisk and
 * applying RxSchedulers.ioToMain to the result; a new service object is created from ApiClient on
 * every call.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.common.network.ApiClient;
import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.monitor.api.VehicleApi;
import com.prilevio.monitor.risk.bean.RespHighRiskBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.Map;

import rx.Observable;

public class HighRiskListModel implements RiskContract.HighRiskLevelModel {
    @Override
    public Observable<RespHighRiskBean> getList(Map<String, String> map) {
        return ApiClient.createService(VehicleApi.class)
                .queryRisk(map)
                .compose(RxSchedulers.ioToMain());
    }
}
