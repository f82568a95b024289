/*
 * Singleton front for LocTransferAdapter: its one instance looks up an implementation once, when
 * first requested, and keeps the reference. Every public method reads that reference through
 * getAdapter and forwards to the matching adapter method, or returns doing nothing when the lookup
 * gave null.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

/**
 * LocTransferAdapter 的单例代理，未加载到实现时各调用直接返回
 */
public class LocTransferProxy {

    public static final int STATE_DEFAULT = 1;
    public static final int STATE_READY = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_DESTROYED = 5;
    public static final int STATE_RELEASED = 6;
    public static final int STATE_IDLE = 0;

    /**
     * Assigned only in the constructor, so for the rest of the process it is either the looked-up
     * implementation or null, which turns every call into a no-op.
     */
    private LocTransferAdapter adapter = null;

    private static volatile LocTransferProxy instance;

    /**
     * Runs once, during InstanceHolder's class initialization; if the lookup or cast throws, the
     * first getInstance fails with ExceptionInInitializerError and later ones with
     * NoClassDefFoundError.
     */
    private LocTransferProxy() {
        // 从服务加载器获取适配器实现
        adapter = (LocTransferAdapter) com.didichuxing.foundation.neheetdurhrdcqvpg.neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(LocTransferAdapter.class)
                .neheetdurhrdzlrpvol();
    }

    /**
     * The JVM initializes this nested class, and so builds the instance, only on first access from
     * getInstance, and class-init locking stops a second construction.
     */
    private static class InstanceHolder {
        static final LocTransferProxy instance = new LocTransferProxy();
    }


    public static LocTransferProxy getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Like each public method below, it skips the call silently when no adapter was found, so
     * callers get no signal that nothing happened.
     */
    public void start() {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.start();
    }

    public void stop() {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.stop();
    }

    private LocTransferAdapter getAdapter() {
        return adapter;
    }

    public void attachListener(ParamSink sink) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.attachListener(sink);
    }

    public void detachListener(ParamSink sink) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.detachListener(sink);
    }

    public void attachController(Controller sink) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.attachController(sink);
    }

    public void detachController(Controller sink) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.detachController(sink);
    }

    public void setMode(int type) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.setMode(type);
    }

    /**
     * Overloads setMode but forwards to setModeWithParams, passing the same map reference.
     */
    public void setMode(int i, Map<String, String> s2sMode) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.setModeWithParams(i, s2sMode);
    }

    public void setResultCallback(ResultCallback resultCallback) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.setResultCallback(resultCallback);
    }

    public void startWithParams(int type, Map<String, String> map) {
        LocTransferAdapter locationTransferAdapter = getAdapter();
        if (null == locationTransferAdapter) {
            return;
        }
        locationTransferAdapter.startWithParams(type, map);
    }
}
