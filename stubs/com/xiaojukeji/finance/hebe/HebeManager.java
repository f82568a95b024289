// Plain stand-in for the finance (Hebe) SDK (not served), whose own screens open free-password
// pay: there is no such flow here, so opening it is refused (onFailure) unless the caller has set
// setFreePwdOpens(true).
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public class HebeManager {
    private static final HebeManager INSTANCE = new HebeManager();

    private volatile boolean freePwdOpens;

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public void setFreePwdOpens(boolean opens) {
        freePwdOpens = opens;
    }

    public void openFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        if (freePwdOpens) {
            callBack.onSuccess();
        } else {
            callBack.onFailure();
        }
    }
}
