/*
 * Same caller fields as BundleRequest, with the wanted bundle in place of the held list; every
 * field starts at 0 or empty.
 */
package com.draberio.bundle.manager.model

/** Body of the single-bundle query: which bundle (empty version: the newest) and who asks. */
class SingleBundleRequest {
    var bundleName: String = ""
    var bundleVersion: String = ""
    var appId: Int = 0
    var appVersion: String = ""
    var deviceId: String = ""
    var userId: String = ""
    var token: String = ""
    var platform: String = ""
    var sdkVersion: String = ""
}
