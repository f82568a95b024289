/*
 * Reads meta.json files from the downloaded bundles directory into DrnBundleMeta objects and turns
 * their relative paths into absolute ones. getBundleListResult parses the main bundle's meta
 * first. For each listed item it reads that item's own meta to find the file matching its
 * moduleName. Finally it prefixes the main bundle's files and resources with its own directory.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.CommonParamsHolder
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.util.DrnLogger
import com.google.gson.Gson
import java.io.File

object MetaParser {

    fun convertMetaJsonToBean(filePath: String): DrnBundleMeta? {
        val file = File(filePath)

        // A missing path or a directory yields null, as does JSON that Gson throws on.
        return if (!file.exists() || !file.isFile) null else {
            val fileJson = file.readText()
            try {
                Gson().fromJson(fileJson, DrnBundleMeta::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                DrnLogger.w("convertMetaJsonToBean, filePath, e = ${e.message}")
                null
            }
        }
    }

    fun getBundleListResult(bundleName: String, bundleVersion: String): DrnBundleMeta? {
        val drnBundlesPath =
            BundleDownloadManager.getDRNBundlesPath(CommonParamsHolder.context)

        // mainMeta
        val metaFilePath = "${drnBundlesPath}/${bundleName}/${bundleVersion}/meta.json"
        val mainMeta = MetaParser.convertMetaJsonToBean(metaFilePath)
        if (mainMeta == null) {
            DrnLogger.w("mainMeta == null, metaFilePath = $metaFilePath")
            return null
        }

        // An item whose sub-meta or matching file path is missing keeps its path unchanged, and
        // only a warning is logged.
        mainMeta.items.forEach { mainModule ->
            val subMetaFilePath =
                "${drnBundlesPath}/${mainModule.name}/${mainModule.version}/meta.json"
            val subMeta = MetaParser.convertMetaJsonToBean(subMetaFilePath)
            if (subMeta != null) {
                val subModule = subMeta.files.find { it.name == mainModule.moduleName }
                val subModuleName = subModule?.path
                if (!subModuleName.isNullOrEmpty()) {
                    // Example: sub-meta lib 1.0 with path index.js gives
                    // drnBundlesPath/lib/1.0/index.js.
                    mainModule.path =
                        "$drnBundlesPath/${subMeta.name}/${subMeta.version}/${subModuleName}"
                } else {
                    DrnLogger.w("${subMeta.name}, subModule?.path.isNullOrEmpty()")
                }
            } else {
                DrnLogger.w("subMeta == null, subMetaFilePath = $subMetaFilePath")
            }
        }

        // Example: path main.js in bundle app 2.0 becomes drnBundlesPath/app/2.0/main.js, changed
        // in place on the parsed object.
        mainMeta.files.forEach {
            it.path = "$drnBundlesPath/${mainMeta.name}/${mainMeta.version}/${it.path}"
        }

        mainMeta.resources.forEach {
            it.path = "$drnBundlesPath/${mainMeta.name}/${mainMeta.version}/${it.path}"
        }

        return mainMeta
    }
}
