/*
 * Declares ChatState, whose one getter reports an order's chat state as an Int.
 */
package com.didi.sdk.business.api

/** Chat (IM) side of an order: the state that decides whether chatting is possible. */
interface IMServiceProvider {
    interface ChatState {
        fun getChatState(): Int
    }
}
