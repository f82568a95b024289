/*
 * Maps a zip entry to its name, returned exactly as stored in the archive.
 */
package com.didi.tools.ultron.loader

import java.util.zip.ZipEntry

internal object EntryNameMapper {

    fun getEntryName(entry: ZipEntry):String{
        return entry.name
    }
}
