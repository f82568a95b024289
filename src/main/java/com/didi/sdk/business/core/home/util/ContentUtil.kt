package com.didi.sdk.business.core.home.util

/**
 * 判断文本内容是否非法
 *
 * @return true 内容非法
 */
fun String?.contentIllegal(): Boolean {
    // The literal strings "null" and "[]" also count as illegal content.
    return this.isNullOrEmpty() || this == "null" || this == "[]"
}
