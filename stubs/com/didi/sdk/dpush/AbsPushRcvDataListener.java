// Stand-in for the push SDK's DiPush data listener: receives the payload of every pushed message
// whose type equals getMsgType() (see PushReceiverManager).
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {

    /** The push message type this listener takes. */
    public abstract int getMsgType();

    /** Called with the payload of one pushed message of {@link #getMsgType()}. */
    public abstract void onReceive(byte[] data);
}
