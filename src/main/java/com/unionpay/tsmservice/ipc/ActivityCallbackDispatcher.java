/*
 * Routes an incoming activity callback to the listener that the owning AppManagerCallbacks stores
 * under type 1000 and the owner's current key, then drops that entry so a later callback with the
 * same key finds nothing.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Bundle;

public final class ActivityCallbackDispatcher extends TsmActivityCallbackStub {

    final AppManagerCallbacks owner;

    private int callbackType = 1000;

    public ActivityCallbackDispatcher(AppManagerCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public final void onCallback(String command, String content, int result, Bundle extras) {
        ServiceCallback callback = (ServiceCallback) AppManagerCallbacks.getCallbackMap(this.owner, this.callbackType)
                .get(AppManagerCallbacks.getCallbackKey(this.owner));
        AppManagerCallbacks.invokeCallback(callback, command, content, result, extras);
        // The removal runs only after invokeCallback returns normally.
        AppManagerCallbacks.getCallbackMap(this.owner, this.callbackType).remove(AppManagerCallbacks.getCallbackKey(this.owner));
    }
}
