// Plain stand-in for the Eidlink eID SDK (not served), whose init is decided by the vendor's cloud:
// there is no such cloud here, so init is refused (failure code CLOUD_REFUSED) unless the caller
// has set setCloudAccepts(true).
package com.eidlink.idocr.sdk;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

public class neheetdurhrdbxslpkj {
    public static final int CLOUD_REFUSED = -1;

    private static volatile boolean cloudAccepts;

    public static void setCloudAccepts(boolean accepts) {
        cloudAccepts = accepts;
    }

    /** Creates an instance and tells the listener how its init went. */
    public static neheetdurhrdcqvpg_2 neheetdurhrdzlrpvol(EidlinkInitParams params,
                                                       com.eidlink.idocr.sdk.neheetdurhrdzlrpvol.neheetdurhrdbxslpkj listener) {
        neheetdurhrdcqvpg_2 sdk = new neheetdurhrdcqvpg_2(params);
        if (cloudAccepts) {
            listener.neheetdurhrdzlrpvol();
        } else {
            listener.neheetdurhrdzlrpvol(CLOUD_REFUSED);
        }
        return sdk;
    }
}
