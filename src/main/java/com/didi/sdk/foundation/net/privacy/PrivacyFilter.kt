/*
 * Two extension functions strip privacy-marked entries from header or parameter maps. Each returns
 * the receiver unchanged when it is null, when privacy is disabled on the NetClient, when no rules
 * exist, or when the URL is not covered. Otherwise it copies every entry the rules do not mark
 * private for that URL into a new map.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.foundation.net.NetClient

internal fun MutableMap<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    this ?: return this
    if (!NetClient.getInstance().isPrivacyEnabled()) {
        return this
    }
    val callback = NetClient.getInstance().getPrivacyConfig()?.rules
    if (callback == null || !callback.isHeaderPrivacyUrl(url)) {
        return this
    }
    // The receiver is left untouched, so callers must use the returned map.
    val newMap = mutableMapOf<String, Any?>()
    this.forEach { entry ->
        if (!callback.isPrivacyHeader(entry.key, url)) {
            newMap[entry.key] = entry.value
        }
    }
    return newMap
}

internal fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    this ?: return this
    if (!NetClient.getInstance().isPrivacyEnabled()) {
        return this
    }
    val callback = NetClient.getInstance().getPrivacyConfig()?.rules
    if (callback == null || !callback.isParamPrivacyUrl(url)) {
        return this
    }
    val newMap = mutableMapOf<String, Any?>()
    this.forEach { entry ->
        if (!callback.isPrivacyParam(entry.key, url)) {
            newMap[entry.key] = entry.value
        }
    }
    return newMap
}
