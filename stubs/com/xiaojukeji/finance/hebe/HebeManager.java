// Plain stand-in for the finance (Hebe) SDK (not served), whose own screens open free-password
// pay: there is no such flow here, so opening it is always refused (onFailure).
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public class HebeManager {
    private static final HebeManager INSTANCE = new HebeManager();

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public void openFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        callBack.onFailure();
    }
}
