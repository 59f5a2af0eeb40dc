/*
 * Serves every request of the map screen by forwarding the parameter map unchanged to one
 * VehicleApi endpoint per method and applying RxSchedulers.ioToMain to the result. No method reads
 * or edits the map, and no state is kept between calls, since each call creates a new service from
 * ApiClient. Several methods reach endpoints whose names differ from their own, so the pairing
 * below is the only link between a contract method and its request.
 */
package com.prilevio.monitor.risk.model;

import com.prilevio.common.network.ApiClient;
import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.monitor.api.VehicleApi;
import com.prilevio.monitor.risk.bean.BlackDotBean;
import com.prilevio.monitor.risk.bean.RespAddFenceBean;
import com.prilevio.monitor.risk.bean.RespCarDataBean;
import com.prilevio.monitor.risk.bean.RespCarOneBean;
import com.prilevio.monitor.risk.bean.RespFenceDataBean;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;
import com.prilevio.monitor.risk.bean.RespTraceDataBean;
import com.prilevio.monitor.risk.bean.RespUsuallyDataBean;
import com.prilevio.monitor.risk.bean.RespWarnBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.Map;

import rx.Observable;

public class RiskMapDataModel implements RiskContract.RiskMapDataModel {
    @Override
    public Observable<RespLocationDataBean> getLocationData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .getPoLocationData(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The trail request goes to getTrailBySinDate.
     */
    @Override
    public Observable<RespTraceDataBean> getTrailData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .getTrailBySinDate(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The usually-data request goes to getFrequentlyVisitedData.
     */
    @Override
    public Observable<RespUsuallyDataBean> getUsuallyData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .getFrequentlyVisitedData(param)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RespCarOneBean> getCarOneData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .queryOneCarData(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Warning data for the map goes to getWarnDataBySN, a different endpoint from the one
     * WarnListModel uses for the warning list.
     */
    @Override
    public Observable<RespWarnBean> getWarnData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .getWarnDataBySN(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Fence data is read through findCarZone.
     */
    @Override
    public Observable<RespFenceDataBean> getFenceData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .findCarZone(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Adding a fence calls setWeilan; the caller must put every field that endpoint needs into the
     * map, because nothing is added here.
     */
    @Override
    public Observable<RespAddFenceBean> addFenceData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .setWeilan(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Deleting calls cancelWeilan and returns the same bean type as adding, which is why the view
     * has separate success callbacks.
     */
    @Override
    public Observable<RespAddFenceBean> deleteFenceData(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .cancelWeilan(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * The lookup by VIN goes to getCarInfoByCarVIN, with the map passed through as given.
     */
    @Override
    public Observable<RespCarDataBean> getCarInfoByVin(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .getCarInfoByCarVIN(param)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Black dots are read through findBlackDot.
     */
    @Override
    public Observable<BlackDotBean> queryBlackDotBean(Map<String, String> param) {
        return ApiClient.createService(VehicleApi.class)
                .findBlackDot(param)
                .compose(RxSchedulers.ioToMain());
    }
}
