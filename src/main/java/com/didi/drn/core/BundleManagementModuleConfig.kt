package com.didi.drn.core

/** The host's values the bundle manager sends with its queries (read on each call). */
class BundleManagementModuleConfig(
    var cityId: Int,
    var appVersion: String,
    var accessKeyId: Int,
    var token: String,
    var extraParams: MutableMap<String, Any?> = mutableMapOf()
)
