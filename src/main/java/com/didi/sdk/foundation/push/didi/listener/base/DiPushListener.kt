package com.didi.sdk.foundation.push.didi.listener.base

/**
 * A DiPush listener that is declared through the service loader; PushCenter registers those that
 * are also AbsPushRcvDataListener.
 */
interface DiPushListener
