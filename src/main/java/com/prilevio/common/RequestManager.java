package com.prilevio.common;

import java.util.HashMap;
import java.util.Map;

import rx.e.b;
import rx.i;

/**
 * 请求管理类
 */
public class RequestManager {
    public RxBus rxBus;
    private Map<String, rx.b_2<?>> subscriptions;
    private b compositeSubscription;

    public RequestManager() {
        rxBus = RxBus.getInstance();
        subscriptions = new HashMap<>();
        compositeSubscription = new b();
    }

    public void addSubscription(i subscription) {
        compositeSubscription.a(subscription);
    }

    /**
     * Unsubscribes everything added through addSubscription, then unregisters each stored tag from
     * the bus.
     */
    public void release() {
        compositeSubscription.unsubscribe();
        for (Map.Entry<String, rx.b_2<?>> entry : subscriptions.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
    }
}
