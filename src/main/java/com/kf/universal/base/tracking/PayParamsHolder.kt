/*
 * One shared slot: each write replaces the last, so only one page's params are held.
 */
package com.kf.universal.base.tracking

import com.kf.universal.open.param.UniversalPayParams

/**
 * The params of the pay page now open; EventTracker adds them to every event. Null when none is.
 */
object PayParamsHolder {
    var payParams: UniversalPayParams? = null
}
