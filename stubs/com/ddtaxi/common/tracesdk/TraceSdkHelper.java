/*
 * Stand-in for the trace SDK (com.ddtaxi.common.tracesdk), which no registry serves: it traces
 * under the signed-in driver's uid, taken from the app's UserStore.
 */
package com.ddtaxi.common.tracesdk;

import android.content.Context;

import com.didi.sdk.business.api.UserStore;

public final class TraceSdkHelper {

    private TraceSdkHelper() {
    }

    /** The uid traces are sent under, "" when nobody is signed in. */
    public static String getUid(Context context) {
        String uid = UserStore.getInstance().getUid();
        return uid == null ? "" : uid;
    }
}
