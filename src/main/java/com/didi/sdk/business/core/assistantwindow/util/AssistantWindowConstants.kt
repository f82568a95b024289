/*
 * Holds the log tag shared by the assistant-window code.
 */
package com.didi.sdk.business.core.assistantwindow.util

object AssistantWindowConstants {
    const val TAG = "AssistantWindow"
}
