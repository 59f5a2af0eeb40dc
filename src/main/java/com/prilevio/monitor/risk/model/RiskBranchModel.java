/*
 * Routes the branch requests to VehicleApi, with the int type choosing between two endpoints for
 * both the group and the data-list requests, while search has a single endpoint. Each result is
 * composed with RxSchedulers.ioToMain before it is returned, and each call creates a new service
 * from ApiClient.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.common.network.ApiClient;
import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.monitor.api.VehicleApi;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.bean.RespBranchGroupBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class RiskBranchModel implements RiskContract.RiskBranchModel {
    @Override
    public Observable<List<RespBranchGroupBean.BranchItem>> getBranchGroupData(int type,Map<String, String> map) {
        // Only the exact value 96 takes this branch, and that value also appears as a tab id in
        // BranchTabModel; every other value, including ones no tab model lists, falls through to
        // getCarByOperatorId.
        if(type == 96){
            return ApiClient.createService(VehicleApi.class)
                    .getCarByGroupIdAndAdd(map)
                    .compose(RxSchedulers.ioToMain());
        }
        return ApiClient.createService(VehicleApi.class)
                .getCarByOperatorId(map)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RespBranchDataBean> getBranchDataList(int type, long groupId, int curPage, int pageSize, String sessionId, String keyWord) {
        // For type 96, the keyword is not sent: only the session, the group id and the paging
        // values go to getCarByOperatorIdAndAdd.
        if(type == 96){
            return ApiClient.createService(VehicleApi.class)
                    .getCarByOperatorIdAndAdd(sessionId,groupId, curPage,pageSize)
                    .compose(RxSchedulers.ioToMain());
        }
        // Every type other than 96 also sends the keyword, through getCarByGroupId.
        return ApiClient.createService(VehicleApi.class)
                .getCarByGroupId(sessionId,groupId, curPage,pageSize,keyWord)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Search ignores any type and always calls searchAllCar, and its result has the same
     * BranchItem list type as getBranchGroupData, so both can feed one list display.
     */
    @Override
    public Observable<List<RespBranchGroupBean.BranchItem>> searchGroupData(String sessionId, String keyWord) {
        return ApiClient.createService(VehicleApi.class)
                .searchAllCar(sessionId,keyWord)
                .compose(RxSchedulers.ioToMain());
    }
}
