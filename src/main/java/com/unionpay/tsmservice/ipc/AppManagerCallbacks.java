/*
 * Holds one client's callback maps in a SparseArray keyed by type, each created on first request.
 * Static helpers reach a given owner's state, and invokeCallback calls a binder callback, logging
 * a RemoteException instead of throwing it.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The callbacks one app-manager client is waiting on, by callback type and then by key; the
 * client's current calls are filed under its callback key.
 */
public class AppManagerCallbacks {
    private final SparseArray<Map<String, Object>> callbacks = new SparseArray<>();
    private final String callbackKey;

    public AppManagerCallbacks(String callbackKey) {
        this.callbackKey = callbackKey;
    }

    /**
     * Creates and stores the map on first use, so later calls for the same type return that same
     * map.
     */
    static Map<String, Object> getCallbackMap(AppManagerCallbacks owner, int type) {
        Map<String, Object> map = owner.callbacks.get(type);
        if (map == null) {
            map = new HashMap<>();
            owner.callbacks.put(type, map);
        }
        return map;
    }

    static String getCallbackKey(AppManagerCallbacks owner) {
        return owner.callbackKey;
    }

    /** Does nothing when no callback is registered. */
    static void invokeCallback(ServiceCallback callback, String command, String content, int result, Bundle extras) {
        if (callback == null) {
            return;
        }
        try {
            // A RemoteException from the binder call is logged and swallowed, so the caller
            // carries on.
            callback.onCallback(command, content, result, extras);
        } catch (RemoteException e) {
            Log.w("AppManagerCallbacks", "callback " + command + " failed", e);
        }
    }
}
