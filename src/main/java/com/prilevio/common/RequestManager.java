/*
 * Collects Rx subscriptions so one owner can cancel them together. On release it also unregisters
 * each tag-to-observable entry of its map from the shared RxBus.
 */
package com.prilevio.common;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 请求管理类
 */
public class RequestManager {
    public RxBus rxBus;
    private Map<String, Observable<?>> subscriptions;
    private CompositeSubscription compositeSubscription;

    public RequestManager() {
        rxBus = RxBus.getInstance();
        subscriptions = new HashMap<>();
        compositeSubscription = new CompositeSubscription();
    }

    public void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public void add(Subscription subscription) {
        addSubscription(subscription);
    }

    public void release() {
        // Once a CompositeSubscription is unsubscribed, anything added later is unsubscribed at
        // once, so this manager cannot be reused after release.
        compositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : subscriptions.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
    }
}
