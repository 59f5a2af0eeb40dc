package com.prilevio.monitor.api;

import com.prilevio.monitor.statistics.bean.ChartDataBean;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;
import com.prilevio.monitor.statistics.bean.RiskDataBean;
import com.prilevio.monitor.statistics.bean.WarnDataBean;
import com.prilevio.monitor.statistics.bean.WarnTypeDataBean;

import java.util.Map;

import retrofit2.b.n;
import retrofit2.b.t;

import rx.b_2;

/**
 * Every call sends the caller's options map as given; this interface adds no keys of its own.
 */
public interface StatisticsApi {

    /**
     * 首页报警统计
     */
    @n(a = "warn/getHomePageData.do")
    b_2<RespStatisticsDataBean> getHomePageData(@t Map<String, String> options);

    /**
     * 根据时间统计车辆数list
     */
    @n(a = "order/findAllCarsByTerm.do")
    b_2<ChartDataBean> findAllCarsByTerm(@t Map<String, String> options);

    /**
     * 风险统计
     */
    @n(a = "riskfill/findAllRiskNums.do")
    b_2<RiskDataBean> findAllRiskNums(@t Map<String, String> options);

    /**
     * 预警统计(按预警处理状态)
     */
    @n(a = "warn/findAllWarnNumsByStatus.do")
    b_2<WarnDataBean> findAllWarnNumsByStatus(@t Map<String, String> options);

    /**
     * 预警统计（按预警类型统计）
     */
    @n(a = "warn/findAllWarnNumsByType.do")
    b_2<WarnTypeDataBean> findAllWarnNumsByType(@t Map<String, String> options);


}
