/*
 * Adds argument-free success and failure hooks to ResultCallback's onResult.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface SignListener extends ResultCallback {
    void onSuccess();

    void onFailure();
}
