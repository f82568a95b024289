package com.didi.onehybrid.util.logging

import com.didi.onehybrid.util.log.HybridLogger

/** Writes to the hybrid engine's log. */
fun log(tag: String, msg: String) = HybridLogger.log(tag, msg)
