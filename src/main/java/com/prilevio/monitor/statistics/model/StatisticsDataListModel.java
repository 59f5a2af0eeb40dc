/*
 * Fetches the five statistics responses by creating a StatisticsApi service through ApiClient on
 * each call, invoking one endpoint with the caller's map, and applying the RxSchedulers.ioToMain()
 * transformer to the returned Observable. The model keeps no fields, so each call is independent
 * and the presenter does the subscribing.
 */
package com.prilevio.monitor.statistics.model;

import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.api.StatisticsApi;
import com.prilevio.monitor.statistics.bean.ChartDataBean;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;
import com.prilevio.monitor.statistics.bean.RiskDataBean;
import com.prilevio.monitor.statistics.bean.WarnDataBean;
import com.prilevio.monitor.statistics.bean.WarnTypeDataBean;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;

import java.util.Map;

import rx.Observable;

public class StatisticsDataListModel implements StatisticsDataContract.StatisticsDataModel {


    @Override
    public Observable<RespStatisticsDataBean> getList(Map<String, String> params) {
        // The summary request goes to getHomePageData; its bean is shown through showContent
        // rather than showList.
        return ApiClient.createService(StatisticsApi.class).getHomePageData(params).
                compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ChartDataBean> getCarStatisticsData(Map<String, String> params) {
        return ApiClient.createService(StatisticsApi.class).findAllCarsByTerm(params)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RiskDataBean> getRiskStatisticsData(Map<String, String> params) {
        return ApiClient.createService(StatisticsApi.class).findAllRiskNums(params)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<WarnDataBean> getWarnStatisticsData(Map<String, String> params) {
        // Warning data has two endpoints, findAllWarnNumsByStatus here and findAllWarnNumsByType
        // below, each returning its own bean type.
        return ApiClient.createService(StatisticsApi.class).findAllWarnNumsByStatus(params)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<WarnTypeDataBean> getWarnTypeStatisticsData(Map<String, String> params) {
        return ApiClient.createService(StatisticsApi.class).findAllWarnNumsByType(params)
                .compose(RxSchedulers.ioToMain());
    }
}
