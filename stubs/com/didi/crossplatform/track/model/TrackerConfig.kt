// Stand-in for the cross-platform tracker SDK's settings: who is tracking (SDK, module, resource).
package com.didi.crossplatform.track.model

class TrackerConfig {
    var sdkName: String? = null
    var sdkVersion: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null
    var resource: String? = null
}
