/*
 * Retrofit endpoints for lifespan warnings and renewals: three list queries and one renewal
 * registration, each POSTing the caller's map as query parameters.
 */
package com.prilevio.monitor.api;

import com.prilevio.monitor.lifeSpan.bean.LifeSpanBean;
import com.prilevio.monitor.lifeSpan.bean.RenewBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The three list calls all parse into LifeSpanBean, so callers tell their results apart only by
 * which method they invoked; addRenew alone returns RenewBean.
 */
public interface LifeSpanApi {

    /**
     * 寿命预警查询
     */
    @POST("equipment/searchlifespan.do")
    Observable<LifeSpanBean> searchLifeSpan(@QueryMap Map<String, String> options);

    /**
     * 待续保列表
     */
    @POST("equipment/renewList.do")
    Observable<LifeSpanBean> renewList(@QueryMap Map<String, String> options);

    /**
     * 已续保列表
     */
    @POST("equipment/handledRenewList.do")
    Observable<LifeSpanBean> handledRenewList(@QueryMap Map<String, String> options);

    /**
     * 续保登记
     */
    @POST("equipment/addRenew.do")
    Observable<RenewBean> addRenew(@QueryMap Map<String, String> options);

}
