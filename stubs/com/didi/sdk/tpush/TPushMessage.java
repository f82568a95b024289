// Stand-in for the push SDK's TPush event listener: told when the long connection comes up or
// goes down (see TPushController).
package com.didi.sdk.tpush;

public interface TPushMessage {

    void onConnected();

    /**
     * @param errorCode 0 when the link closed or failed, or the code the server sent when it ended
     *                  the session (for example TPushController.ERROR_KICK_OFF).
     */
    void onDisconnected(int errorCode);
}
