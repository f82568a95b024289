/*
 * Every field has a default, so the class also gets a no-argument constructor; names and versions
 * are fixed, while each path is var so it can be set after the meta is read.
 */
package com.draberio.bundle.manager.model

/**
 * A bundle's meta.json: its files and resources (paths relative to the bundle's folder) and the
 * modules it takes from other bundles ([items]).
 */
class DrnBundleMeta(
    val name: String = "",
    val version: String = "",
    val files: List<FileItem> = emptyList(),
    val resources: List<FileItem> = emptyList(),
    val items: List<ModuleItem> = emptyList()
) {
    class FileItem(val name: String = "", var path: String = "")

    /** Module [moduleName] of bundle [name] at [version]; [path] is filled in once resolved. */
    class ModuleItem(val name: String = "", val version: String = "", val moduleName: String = "", var path: String = "")
}
