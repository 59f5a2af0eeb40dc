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
        // Type 96 uses getCarByGroupIdAndAdd; any other type, including 97 from BranchTabModel,
        // falls through to getCarByOperatorId.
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
    public Observable<RespBranchDataBean> getBranchDataList(int type, long operatorId, int curPage, int pageSize, String searchName, String groupId) {
        // For type 96, groupId is not sent: only searchName, operatorId and the paging values go
        // to getCarByOperatorIdAndAdd.
        if(type == 96){
            return ApiClient.createService(VehicleApi.class)
                    .getCarByOperatorIdAndAdd(searchName,operatorId, curPage,pageSize)
                    .compose(RxSchedulers.ioToMain());
        }
        // Every type other than 96 also sends groupId, through getCarByGroupId.
        return ApiClient.createService(VehicleApi.class)
                .getCarByGroupId(searchName,operatorId, curPage,pageSize,groupId)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<List<RespBranchGroupBean.BranchItem>> searchGroupData(String groupId, String vehicleNum) {
        // This search is not split by type; one endpoint serves every tab.
        return ApiClient.createService(VehicleApi.class)
                .searchAllCar(groupId,vehicleNum)
                .compose(RxSchedulers.ioToMain());
    }
}
