package com.didi.drn.datamodel

/** Where a container's React engine is in its life. */
enum class DRNInstanceState { UNKNOWN, CREATED, LOADED, RENDERED, ERROR, DESTROYED }
