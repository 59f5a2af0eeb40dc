/*
 * Fetches the warning list by passing the request map to VehicleApi.queryWarn and applying
 * RxSchedulers.ioToMain; it is separate from the map screen's warning request, which goes to
 * getWarnDataBySN.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.common.network.ApiClient;
import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.monitor.api.VehicleApi;
import com.prilevio.monitor.risk.bean.RespWarnBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.Map;

import rx.Observable;

public class WarnListModel implements RiskContract.WarnListModel {
    @Override
    public Observable<RespWarnBean> getList(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .queryWarn(param)
                .compose(RxSchedulers.ioToMain());
    }
}
