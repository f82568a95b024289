/*
 * Each password-free channel implements it: sign starts the flow with a listener, and two hooks
 * pass on the activity's result code and resume.
 */
package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.open.callback.SignListener;
import com.didi.payment.sign.sdk.open.param.SignParam;

/**
 * One password-free pay channel: starts its sign flow and follows the host activity.
 */
public interface ISignChannel {
    /** Whether the channel's pay module is present. */
    boolean isInstalled();

    void sign(SignParam param, SignListener callback);

    void onActivityResult(int resultCode);

    void onActivityResume();
}
