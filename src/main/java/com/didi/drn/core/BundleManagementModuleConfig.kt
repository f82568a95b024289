package com.didi.drn.core

/**
 * The host's values the bundle manager sends with its queries; read on each query, so a host may
 * override the getters to give live values.
 */
open class BundleManagementModuleConfig(
    open val cityId: Int,
    open val appVersion: String,
    open val accessKeyId: Int,
    open val token: String,
    open val extraParams: MutableMap<String, Any?> = mutableMapOf()
)
