package com.prilevio.monitor.api;

import com.prilevio.monitor.lifeSpan.bean.LifeSpanBean;
import com.prilevio.monitor.lifeSpan.bean.RenewBean;

import java.util.Map;

import retrofit2.b.n;
import retrofit2.b.t;

import rx.b_2;

/**
 * The three list queries share LifeSpanBean, so a change to that bean touches all three lists.
 * addRenew is the only write and answers with RenewBean.
 */
public interface LifeSpanApi {

    /**
     * 寿命预警查询
     */
    @n(a = "equipment/searchlifespan.do")
    b_2<LifeSpanBean> searchLifeSpan(@t Map<String, String> options);

    /**
     * 待续保列表
     */
    @n(a = "equipment/renewList.do")
    b_2<LifeSpanBean> renewList(@t Map<String, String> options);

    /**
     * 已续保列表
     */
    @n(a = "equipment/handledRenewList.do")
    b_2<LifeSpanBean> handledRenewList(@t Map<String, String> options);

    /**
     * 续保登记
     */
    @n(a = "equipment/addRenew.do")
    b_2<RenewBean> addRenew(@t Map<String, String> options);

}
