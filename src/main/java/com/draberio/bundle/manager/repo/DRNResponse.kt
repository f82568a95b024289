package com.draberio.bundle.manager.repo

/** The bundle server's envelope: code 0 means data holds the answer. */
class DRNResponse<T>(val code: Int = -1, val msg: String? = null, val data: T? = null)
