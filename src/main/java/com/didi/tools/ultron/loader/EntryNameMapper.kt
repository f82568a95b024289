package com.didi.tools.ultron.loader

import java.util.zip.ZipEntry

internal object EntryNameMapper {

    /**
     * Returns the entry's path inside the archive unchanged.
     */
    fun getEntryName(entry: ZipEntry):String{
        val name = entry.name
        return name
    }
}
