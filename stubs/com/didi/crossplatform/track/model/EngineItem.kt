// Stand-in for the cross-platform tracker SDK's engine step names.
package com.didi.crossplatform.track.model

object EngineItem {
    /** One measured engine step, e.g. "init" or "update". */
    class CommonIndicator(val name: String)
}
