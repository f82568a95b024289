/*
 * Declares one report method that takes a key and a map of nullable values.
 */
package com.didi.tools.ultron.loader

interface Reporter {

    fun report(key: String, info: Map<String, Any?>)

}
