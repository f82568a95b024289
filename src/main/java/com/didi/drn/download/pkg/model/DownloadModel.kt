/*
 * A plain mutable holder whose fields stay empty until a caller fills them; ChainRequest starts
 * out with a fresh one.
 */
package com.didi.drn.download.pkg.model

/** One bundle to fetch: its name and version, where it is served and the MD5 of the served file. */
class DownloadModel {
    var name: String = ""
    var version: String = ""
    var url: String = ""
    var md5: String = ""
}
