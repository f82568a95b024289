/*
 * A fun interface, so a lambda can serve as the callback, and its result may be null.
 */
package com.didi.drn.api

import org.json.JSONObject

/** Hands a local event's later answer back to JS. */
fun interface DRNFunctionCallback {
    fun onResult(result: JSONObject?)
}
