/*
 * An implementation must return non-null services from both getters. The two nested service types
 * declare no members, so they serve only as markers.
 */
package com.didi.sdk.business.api

/**
 * The driver services the app hands its hybrid (web) pages, found through the service loader.
 */
interface WebServiceInitConfig {
    fun getModeSettingService(): ModeSettingService
    fun getOnlineService(): OnlineService

    /** The driver's order-mode settings, for pages that show or change them. */
    interface ModeSettingService

    /** The driver's online state, for pages that depend on it. */
    interface OnlineService
}
