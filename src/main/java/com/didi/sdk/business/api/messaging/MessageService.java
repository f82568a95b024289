/*
 * Service interface for a push messaging channel, combining lifecycle control, outgoing sends,
 * listener registration and state. Lifecycle calls cover start, connect and disconnect, pause and
 * resume, retry, reset and release, with isReady, isConnected and isRunning as queries. Every send
 * variant returns a BigInteger, and the variants differ only in payload form and key type.
 * Listener and receiver methods come in add/remove pairs, so a caller that registers with one
 * method deregisters through its partner.
 */
package com.didi.sdk.business.api.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushMessage;
import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceInterface
public interface MessageService {
    /**
     * Plain int constants, each named after its own value, so a code is matched by number;
     * renumbering one without renaming it breaks the link between name and value.
     */
    interface MsgCode {

        int MSG_1 = 1;
        int MSG_2 = 2;
        int MSG_3 = 3;
        int MSG_4 = 4;
        int MSG_13 = 13;
        int MSG_22 = 22;
        int MSG_35 = 35;
        int MSG_54 = 54;
        int MSG_111 = 111;
        int MSG_114 = 114;
        int MSG_202 = 202;
        int MSG_301 = 301;
        int MSG_303 = 303;
        int MSG_2000 = 2000;
        int MSG_2001 = 2001;
        int MSG_2002 = 2002;
        int MSG_2050 = 2050;
        int MSG_2051 = 2051;
        int MSG_2060 = 2060;
        int MSG_2070 = 2070;
        int MSG_2071 = 2071;
        int MSG_2072 = 2072;
        int MSG_2073 = 2073;
        int MSG_2074 = 2074;
        int MSG_2075 = 2075;
        int MSG_2076 = 2076;
        int MSG_2089 = 2089;
        int MSG_3300 = 3300;
        int MSG_0 = 0;
    }

    void start();

    void reset();

    void connect();

    void disconnect();

    void flush();

    void clearQueue();

    void pause();

    boolean isReady();

    void resume();

    void retry();

    void release();

    void sendListener(OnStartPushListener listener);

    String readPreference(Context context, String key);

    /**
     * Takes an int key with raw bytes; sendMessage and sendBinary take the same kind of key with a
     * Wire Message or a BinaryMsg, while sendTyped uses a MsgType in place of an int key.
     */
    BigInteger sendBytes(int key, byte[] payload);

    BigInteger sendMessage(int key, Message msg);

    BigInteger sendBinary(int key, BinaryMsg payload);

    BigInteger sendTyped(MsgType type, Message msg);

    void subscribe(DmcDiPushListener<?> listener);

    void unsubscribe(DmcDiPushListener<?> listener);

    void publishDPush(CommonDiPushListener listener);

    void removeDPush(CommonDiPushListener listener);

    void subscribeDPush(AbsPushRcvDataListener listener);

    void removeDPushListener(AbsPushRcvDataListener listener);

    void subscribeTPush(TPushMessage msg);

    void removeTPush(TPushMessage msg);

    void setState(PushConfig config);

    PushConfig getState();

    void setEnabled(boolean enabled);

    void handleIntent(Intent intent);

    void addReceiver(BroadcastReceiver receiver);

    void removeReceiver(BroadcastReceiver receiver);

    void setDebug(boolean enabled);

    void setToken(String token);

    boolean isConnected();

    boolean isRunning();

    void dispatch(OnStartPushListener onStartPushListener);
}
