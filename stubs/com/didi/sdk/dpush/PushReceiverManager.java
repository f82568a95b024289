// Stand-in for the push SDK's receiver registry: hands each pushed message to the listeners of its
// type. The long connection (TPushController) calls dispatch for every frame it reads.
package com.didi.sdk.dpush;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PushReceiverManager {

    private static final PushReceiverManager INSTANCE = new PushReceiverManager();

    private final CopyOnWriteArrayList<AbsPushRcvDataListener> listeners = new CopyOnWriteArrayList<>();

    public static PushReceiverManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /** Returns how many listeners took the message. */
    public int dispatch(int msgType, byte[] data) {
        int count = 0;
        for (AbsPushRcvDataListener listener : listeners) {
            if (listener.getMsgType() == msgType) {
                listener.onReceive(data);
                count++;
            }
        }
        return count;
    }
}
