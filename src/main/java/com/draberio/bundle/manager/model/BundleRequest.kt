/*
 * A mutable holder filled field by field; bundles carries a JSON list already turned into text,
 * not a nested array.
 */
package com.draberio.bundle.manager.model

/** Body of the batch query: who asks, and the bundles held (a JSON list of metas, as text). */
class BundleRequest {
    var appId: Int = 0
    var appVersion: String = ""
    var deviceId: String = ""
    var userId: String = ""
    var token: String = ""
    var platform: String = ""
    var sdkVersion: String = ""
    var bundles: String = ""
}
