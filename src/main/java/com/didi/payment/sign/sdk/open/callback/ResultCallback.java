/*
 * Reports one result as an error number, a channel id given as a String, and a message.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface ResultCallback {

    void onResult(int errno, String channelId, String errorMsg);
}
