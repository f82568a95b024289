/*
 * Subclasses override getHost; the base returns an empty string.
 */
package com.didi.sdk.business.api.upgrade

/** The app-upgrade config: which host upgrade checks go to. */
open class SimpleUpgradeConfigAdapter {
    open fun getHost(): String = ""
}
