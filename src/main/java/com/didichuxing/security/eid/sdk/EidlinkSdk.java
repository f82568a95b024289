/*
 * Keeps one process-wide Eidlink SDK instance in static fields: configure sets the connection
 * values, init builds the instance from them and relays its result to the caller's listener, and
 * release tears it down.
 */
package com.didichuxing.security.eid.sdk;

import android.content.Context;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.neheetdurhrdcqvpg_2;
import com.eidlink.idocr.sdk.neheetdurhrdzlrpvol.neheetdurhrdbxslpkj;

public class EidlinkSdk {

    private static boolean initialized;
    private static neheetdurhrdbxslpkj callback;
    public static neheetdurhrdcqvpg_2 sdk;
    public static String appCode = "YOUR_APP_CODE";
    public static String host = "eidcloudread.eidlink.com";
    public static int port = 52302;
    public static int appId = 9989;

    /**
     * Returns at once, calling the new listener's no-argument method, only after an earlier init
     * has succeeded and sdk is still set. Because initialized changes only inside the listener, a
     * call made before that happens builds another instance.
     */
    public static void init(Context context, neheetdurhrdbxslpkj mcallback) {
        if (initialized && sdk != null) {
            if (mcallback != null) {
                mcallback.neheetdurhrdzlrpvol();
            }
            return;
        }
        // Kept in a static field so the inner listener forwards to the most recent caller.
        callback = mcallback;
        sdk = com.eidlink.idocr.sdk.neheetdurhrdbxslpkj.neheetdurhrdzlrpvol(
                new EidlinkInitParams(context, appCode, host, appId, port),
                new neheetdurhrdbxslpkj() {
                    @Override
                    public void neheetdurhrdzlrpvol() {
                        initialized = true;
                        if (callback != null) {
                            callback.neheetdurhrdzlrpvol();
                        }
                    }

                    @Override
                    public void neheetdurhrdzlrpvol(int errorCode) {
                        initialized = false;
                        if (callback != null) {
                            callback.neheetdurhrdzlrpvol(errorCode);
                        }
                    }
                }
        );
    }


    /**
     * Clearing callback first means listener events arriving afterwards reach no caller.
     */
    public static void release() {
        initialized = false;
        callback = null;
        if (sdk != null) {
            sdk.neheetdurhrdcqvpg();
            sdk = null;
        }
    }

    /**
     * 配置Eidlink SDK参数
     *
     * @param appCodeParam Eidlink分配的应用Code
     * @param hostParam    Eidlink服务域名
     * @param portParam    Eidlink服务端口
     * @param appIdParam   应用ID
     */
    public static void configure(String appCodeParam, String hostParam, int portParam, int appIdParam) {
        // These are read only when init builds EidlinkInitParams, so they take effect only if set
        // before init or after release.
        appCode = appCodeParam;
        host = hostParam;
        port = portParam;
        appId = appIdParam;
    }
}
