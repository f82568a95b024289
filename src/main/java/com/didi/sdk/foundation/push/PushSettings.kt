/*
 * Reads push endpoints and credentials from app settings on every access, so a changed setting
 * takes effect on the next read.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.EventIdProvider

/** Where push talks to: the push server (host:port) and the passport server, and who signs in there. */
object PushSettings {
    /** Passport host that hands out push tickets (setting "passport_host"). */
    val host: String get() = AppSettings.get("passport_host")
    val appId: String get() = AppSettings.get("app_id")
    val ticket: String? get() = EventIdProvider.getInstance().ticket

    /** The push server's host and port (setting "push_host", "host:port"). */
    val pushServer: Pair<String, Int>
        get() {
            val address = AppSettings.get("push_host")
            val colon = address.lastIndexOf(':')
            // Splits at the last colon, so "h:80" gives ("h", 80). With no colon, the host is
            // empty and the whole text is parsed as the port; a non-numeric port gives 0.
            return address.substring(0, colon.coerceAtLeast(0)) to (address.substring(colon + 1).toIntOrNull() ?: 0)
        }

    const val CONNECT_TIMEOUT_MILLIS = 10_000
}
