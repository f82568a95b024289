/*
 * isFatal is read from extra on each access, so a missing flag counts as soft and later edits to
 * extra change the answer.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.api.core.DRNContainer
import com.didi.drn.util.Const
import org.json.JSONObject

/** One JS error: the exception, the container it came from (if known) and its extra data. */
class ExceptionRequest(val exception: Throwable, val container: DRNContainer?, val extra: JSONObject) {
    val isFatal: Boolean get() = extra.optBoolean(Const.CONST_IS_FATAL, false)
}
