/*
 * Relays location start and stop events to two listener groups: ones added and removed at runtime,
 * and ones loaded through the SPI service loader when the dispatcher is built. Each dispatch calls
 * the dynamic listeners first, then the static ones, on the caller's thread.
 */
package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.business.api.LocateApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 定位启停过程分发：静态注册与动态注册的监听均会收到通知
 */
class LocateStatusDispatcher {

    private static final String TAG = "KfLocateStatusDispatcher";

    /**
     * A concurrent set, so adding or removing a listener can overlap a dispatch on another thread;
     * registering the same listener twice keeps one entry.
     */
    private final Set<LocateApi.LocateListener> dynamicListeners = Collections
            .newSetFromMap(new ConcurrentHashMap<LocateApi.LocateListener, Boolean>());

    private final com.didichuxing.foundation.spi.ServiceLoader<LocateApi.LocateListener>
            staticListeners =
            com.didichuxing.foundation.spi.ServiceLoader.load(LocateApi.LocateListener.class);

    public LocateStatusDispatcher() {
        for (Iterator<LocateApi.LocateListener> iter = staticListeners.iterator(); iter.hasNext(); ) {
            LocateApi.LocateListener listener = iter.next();
            ErrorReporter.getInstance().log(TAG,
                    "添加定位启停监听（静态注册）：" + listener.getClass().getName());
        }
    }

    void addListener(LocateApi.LocateListener listener) {
        // The log reads the listener's class first, so a null listener throws here and never
        // reaches the set.
        ErrorReporter.getInstance().log(TAG,
                "添加定位启停监听（动态注册）：" + listener.getClass().getName());
        dynamicListeners.add(listener);
    }

    void removeListener(LocateApi.LocateListener listener) {
        ErrorReporter.getInstance().log(TAG,
                "移除定位启停监听（动态注册）：" + listener.getClass().getName());
        dynamicListeners.remove(listener);
    }

    void dispatchStart() {
        dispatch(true);
    }

    void dispatchStop() {
        dispatch(false);
    }

    private void dispatch(boolean isStart) {
        // Iterating over a copy means a listener that adds or removes listeners during its
        // callback only affects the next dispatch.
        for (LocateApi.LocateListener listener : new ArrayList<>(dynamicListeners)) {
            if (isStart) {
                listener.onLocateStart();
            } else {
                listener.onLocateStop();
            }
        }
        // If any listener throws, the listeners after it are not notified.
        for (LocateApi.LocateListener listener : staticListeners) {
            if (isStart) {
                listener.onLocateStart();
            } else {
                listener.onLocateStop();
            }
        }
    }

}
