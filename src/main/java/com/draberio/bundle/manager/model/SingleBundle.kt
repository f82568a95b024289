package com.draberio.bundle.manager.model

/** A bundle version the server offers: where to fetch it and the MD5 of that file. */
class SingleBundle(
    val name: String = "",
    val version: String = "",
    val url: String = "",
    val md5: String = ""
)
