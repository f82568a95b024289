package com.didi.onehybrid.util.logging

import com.didi.onehybrid.util.log.Logger2

/** Writes to the hybrid engine's log. */
fun log(tag: String, msg: String) = Logger2.log(tag, msg)
