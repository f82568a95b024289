/*
 * Holds one Type value and one integer `from`, both read-only after construction.
 */
package com.didiglobal.teemo

class NetQualityResult(val type: Type, val from: Int)
