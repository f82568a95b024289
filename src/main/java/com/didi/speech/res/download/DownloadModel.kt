package com.didi.speech.res.download

import com.didi.speech.res.consts.SpeechResMode

/**
 * One entry of the remote download list (Apollo "Android_detect_res_download" / "resList"):
 * a resource type, its version, where to fetch it and its MD5 (empty = not checked).
 * Resources in [SpeechResMode.MODE_LAZY] are fetched only when first asked for.
 */
data class DownloadModel(
    val resType: String = "",
    val version: Int = 0,
    val url: String = "",
    val md5: String = "",
    val mode: Int = SpeechResMode.MODE_DEFAULT
)
