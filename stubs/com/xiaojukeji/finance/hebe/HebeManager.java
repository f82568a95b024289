// Plain stand-in for the finance (Hebe) SDK (not served), whose own screens open free-password
// pay: there is no such flow here, so opening it is refused (onFailure) unless the caller has set
// setOpenAllowed(true).
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public class HebeManager {
    private static final HebeManager INSTANCE = new HebeManager();

    private static volatile boolean openAllowed;

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public static void setOpenAllowed(boolean allowed) {
        openAllowed = allowed;
    }

    public void openFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        if (openAllowed) {
            callBack.onSuccess();
        } else {
            callBack.onFailure();
        }
    }
}
