/*
 * Process-wide registry that maps a tag to a list of Subjects; unregister takes one observable out
 * of its tag's list and drops the tag once that list is empty. The map is concurrent, and
 * getInstance is synchronized so that racing first calls still create a single instance.
 */
package com.prilevio.common;

import com.prilevio.common.util.LogUtil;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.Subject;

/**
 * Rx订阅管理器
 */
public class RxBus {

    private static RxBus instance;

    private RxBus() {
        subscriptions = new ConcurrentHashMap<>();
    }

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private ConcurrentHashMap<Object, List<Subject>> subscriptions;

    /**
     * 反注册EventType类型的Event
     */
    public RxBus unregister(Object tag, Observable<?> subscription) {
        if (subscription == null) {
            return RxBus.getInstance();
        }
        List<Subject> subscriptionList = subscriptions.get(tag);
        if (subscriptionList != null) {
            // Removal matches by equals, so an observable not in the list leaves the list
            // unchanged.
            subscriptionList.remove(subscription);
            if (isNullOrEmpty(subscriptionList)) {
                subscriptions.remove(tag);
                // The logged size is always 0 here, since the list was just found empty.
                LogUtil.log("unregister", tag + "  size:" + subscriptionList.size());
            }
        }
        return RxBus.getInstance();

    }

    public static boolean isNullOrEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }

}
