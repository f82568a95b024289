package com.didiglobal.teemo

/** Settings of the active [Detector]; with no [host] nothing is probed. Times in ms. */
class DetectParams(
    /** Host whose port 443 is probed; given by the caller. */
    var host: String = "",
    /** Call records older than this are dropped. */
    var expireTime: Int = 30 * 1000,
    /** A call this old without an RTT counts as stalled. */
    var recentTime: Int = 3 * 1000,
    /** Stalled calls that start a probe. */
    var failThreshold: Int = 3,
    /** At most one probe in this interval. */
    var reachInterval: Int = 60 * 1000,
    var pingTimeout: Int = 5 * 1000,
    var connectTimeout: Int = 3 * 1000
)
