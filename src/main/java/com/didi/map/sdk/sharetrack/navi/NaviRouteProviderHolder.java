/*
 * Lazily creates one process-wide NaviRouteProvider, a DDNaviRouteProviderImpl, on the first
 * getInstance call. Synchronization stops concurrent first calls from creating two instances, and
 * later calls ignore their Context.
 */
package com.didi.map.sdk.sharetrack.navi;

import android.content.Context;

import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;

public class NaviRouteProviderHolder {
    private static NaviRouteProvider instance;

    public static synchronized NaviRouteProvider getInstance(Context context) {
        if (instance == null) {
            instance = createProvider(context);
        }
        return instance;
    }

    private static NaviRouteProvider createProvider(Context context) {
        return new DDNaviRouteProviderImpl(context);
    }
}
