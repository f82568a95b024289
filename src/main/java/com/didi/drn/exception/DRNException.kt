package com.didi.drn.exception

/** An error of the DRN framework or its JS, as reported to the error log. */
open class DRNException(msg: String) : Exception(msg)
