/*
 * Retrofit endpoints behind the statistics screens: home-page warning totals, car counts over
 * time, risk counts, and warning counts grouped by handling status or by type. Each POSTs the
 * caller's map as URL query parameters and returns an Observable of its own response bean.
 */
package com.prilevio.monitor.api;

import com.prilevio.monitor.statistics.bean.ChartDataBean;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;
import com.prilevio.monitor.statistics.bean.RiskDataBean;
import com.prilevio.monitor.statistics.bean.WarnDataBean;
import com.prilevio.monitor.statistics.bean.WarnTypeDataBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The paths start under three different prefixes (warn, order, riskfill), so no common path
 * segment can be factored out of these methods.
 */
public interface StatisticsApi {

    /**
     * 首页报警统计
     */
    @POST("warn/getHomePageData.do")
    Observable<RespStatisticsDataBean> getHomePageData(@QueryMap Map<String, String> options);

    /**
     * 根据时间统计车辆数list
     */
    @POST("order/findAllCarsByTerm.do")
    Observable<ChartDataBean> findAllCarsByTerm(@QueryMap Map<String, String> options);

    /**
     * 风险统计
     */
    @POST("riskfill/findAllRiskNums.do")
    Observable<RiskDataBean> findAllRiskNums(@QueryMap Map<String, String> options);

    /**
     * 预警统计(按预警处理状态)
     */
    @POST("warn/findAllWarnNumsByStatus.do")
    Observable<WarnDataBean> findAllWarnNumsByStatus(@QueryMap Map<String, String> options);

    /**
     * 预警统计（按预警类型统计）
     */
    @POST("warn/findAllWarnNumsByType.do")
    Observable<WarnTypeDataBean> findAllWarnNumsByType(@QueryMap Map<String, String> options);


}
