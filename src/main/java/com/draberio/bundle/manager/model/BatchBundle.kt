package com.draberio.bundle.manager.model

/** The server's answer to a batch query: the bundles to hold. */
class BatchBundle(val bundles: List<SingleBundle> = emptyList())
