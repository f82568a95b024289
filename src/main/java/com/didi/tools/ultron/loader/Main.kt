package com.didi.tools.ultron.loader

/** Shared values of the loader. */
object Main {
    /** Event key under which load and download events go to the host's [Reporter]. */
    const val reportKey = "tech_ultron_loader"
}
