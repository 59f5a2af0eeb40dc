/*
 * Adapts the LifeSpanApi service to the LifeSpanContract model interface. Each method forwards the
 * caller's query map unchanged to one endpoint and returns that endpoint's Observable without
 * transforming the body, keeping no state between calls.
 */
package com.prilevio.monitor.lifeSpan.model;

import com.prilevio.common.network.ApiClient;
import com.prilevio.common.rx.scheduler.RxSchedulers;
import com.prilevio.monitor.api.LifeSpanApi;
import com.prilevio.monitor.lifeSpan.bean.LifeSpanBean;
import com.prilevio.monitor.lifeSpan.bean.RenewBean;
import com.prilevio.monitor.lifeSpan.contract.LifeSpanContract;

import java.util.Map;

import rx.Observable;

/**
 * Each call creates a LifeSpanApi service and composes RxSchedulers.ioToMain. The method names
 * differ from the API endpoint names, so keep this mapping when renaming.
 */
public class LifeSpanListModel implements LifeSpanContract.LifeSpanModel {
    @Override
    public Observable<LifeSpanBean> getToExpire(Map<String, String> data) {
        // Backed by the searchLifeSpan endpoint.
        return ApiClient.createService(LifeSpanApi.class)
                .searchLifeSpan(data)
                .compose(RxSchedulers.<LifeSpanBean>ioToMain());
    }

    @Override
    public Observable<LifeSpanBean> getToDispose(Map<String, String> data) {
        // Backed by renewList, so the to-dispose list comes from the renewal list endpoint.
        return ApiClient.createService(LifeSpanApi.class)
                .renewList(data)
                .compose(RxSchedulers.<LifeSpanBean>ioToMain());
    }

    @Override
    public Observable<LifeSpanBean> getDisposed(Map<String, String> data) {
        // Backed by handledRenewList.
        return ApiClient.createService(LifeSpanApi.class)
                .handledRenewList(data)
                .compose(RxSchedulers.<LifeSpanBean>ioToMain());
    }

    @Override
    public Observable<RenewBean> getRenewResult(Map<String, String> data) {
        // Backed by addRenew; unlike the three list queries, this submits a renewal and yields a
        // RenewBean instead of a LifeSpanBean.
        return ApiClient.createService(LifeSpanApi.class)
                .addRenew(data)
                .compose(RxSchedulers.<RenewBean>ioToMain());
    }
}
