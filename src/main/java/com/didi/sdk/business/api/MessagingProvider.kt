/*
 * Declares the callback through which an order gives its message type as an int.
 */
package com.didi.sdk.business.api

/** Messaging side of an order: which message type the order currently answers to. */
interface MessagingProvider {
    interface MessageCallback {
        fun getMessageType(): Int
    }
}
