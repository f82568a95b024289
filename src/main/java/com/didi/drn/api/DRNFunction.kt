/*
 * Declared as a fun interface, so a Kotlin lambda can implement it. The params may be null, so
 * every implementation has to handle a call without them.
 */
package com.didi.drn.api

import org.json.JSONObject

/**
 * A native function that JS calls by name as a local event; returns its answer at once (null for
 * none) and may answer later through the callback.
 */
fun interface DRNFunction {
    fun invoke(params: JSONObject?, callback: DRNFunctionCallback): JSONObject?
}
