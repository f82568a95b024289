/*
 * Wraps an optional rules object with per-URL checks in two pairs, one for headers and one for
 * params: whether a URL is covered, and whether a name is.
 */
package com.didi.sdk.foundation.net.privacy

/** Which headers and params must not leave the app for which URLs (see PrivacyFilter). */
class PrivacyConfig(val rules: PrivacyRules?) {
    interface PrivacyRules {
        fun isHeaderPrivacyUrl(url: String): Boolean
        fun isPrivacyHeader(name: String, url: String): Boolean
        fun isParamPrivacyUrl(url: String): Boolean
        fun isPrivacyParam(name: String, url: String): Boolean
    }
}
