/*
 * Tells whether a zip entry lies under the top-level lib directory by checking its name prefix.
 */
package com.didi.tools.ultron.loader

import java.io.File
import java.util.zip.ZipEntry

internal object NativeLibFilter {

    /**
     * 满足 lib 开头就可以
     */
    fun isNativeLibEntry(entry:ZipEntry): Boolean {
        val name = entry.name
        // The separator character comes from the running platform, not from the zip format.
        return name.startsWith("lib" + File.separatorChar)
    }
}
