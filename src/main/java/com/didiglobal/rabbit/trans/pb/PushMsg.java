package com.didiglobal.rabbit.trans.pb;

/** A push message decoded from the rabbit server's data, handed to {@code Transport.onPushMessage}. */
public final class PushMsg {
}
