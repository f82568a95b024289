/*
 * Sealed location error: code defaults to -1, timestamp to construction time.
 */
package com.didichuxing.bigdata.dp.locsdk.common

sealed class DLocationError(val errorCode: Int = -1,
                            val errorMessage: String = "",
                            val errorTimeMs: Long = System.currentTimeMillis())
