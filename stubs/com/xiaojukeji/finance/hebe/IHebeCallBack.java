// Stand-in for the finance (Hebe) SDK (not served): its callback contracts.
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {

    /** The end of the free-password opening flow. */
    interface FreePwdCallBack {
        void onSuccess();

        void onFailure();

        void onCancel();
    }
}
