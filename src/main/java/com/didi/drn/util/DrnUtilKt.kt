/*
 * Checks DRN render input and takes URLs apart. checkParam only logs through Logger.logger, while
 * the checkNotEmpty overloads and paramCheck log and then throw IllegalStateException. The is*Path
 * functions classify a path by prefix or Uri scheme. urlSplit yields a base and a raw query that
 * urlQuerySplit turns into a map. Splitting never decodes values, so urlDecode is a separate step.
 */
package com.didi.drn.util

import android.net.Uri
import android.text.TextUtils
import com.didi.drn.core.DRNInstanceConfig
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Logs the message when [value] is false, without throwing.
 */
inline fun checkParam(value: Boolean, lazyMessage: () -> Any) {
    if (!value) {
        // The lambda runs only on failure, so the success path never builds a message.
        val message = lazyMessage()
        Logger.logger.log(message.toString())
    }
}

/**
 * Only the empty string fails; a blank string such as " " passes.
 */
inline fun checkNotEmpty(value: String, lazyMessage: () -> Any) {
    if (value.isEmpty()) {
        val message = lazyMessage()
        Logger.logger.log(message.toString())
        throw IllegalStateException(message.toString())
    }
}

/**
 * A list that holds only nulls is not empty and passes.
 */
inline fun checkNotEmpty(value: List<*>, lazyMessage: () -> Any) {
    if (value.isEmpty()) {
        val message = lazyMessage()
        Logger.logger.log(message.toString())
        throw IllegalStateException(message.toString())
    }
}

/**
 * check url is AssetsPath
 */
fun isAssetsPath(path: String): Boolean {
    return path.startsWith("assets://")
}

/**
 * check url is Http Path
 */
fun isHttpPath(url: String): Boolean {
    if (TextUtils.isEmpty(url)) {
        return false
    }
    return try {
        val uri = Uri.parse(url)
        // A url with no scheme gives a null scheme, which matches neither string and so returns
        // false.
        val scheme = uri.scheme
        "http" == scheme || "https" == scheme
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * check url is DrnScheme Path
 */
fun isDrnSchemePath(url: String): Boolean {
    if (TextUtils.isEmpty(url)) {
        return false
    }
    return try {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        Const.SCHEME_DRN == scheme
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}


fun urlDecode(url: String): String {
    if (TextUtils.isEmpty(url)) {
        return url
    }
    return try {
        // Turns '+' into a space and decodes percent escapes. A malformed escape such as "%zz"
        // throws IllegalArgumentException, which this catch does not handle.
        URLDecoder.decode(url, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        url
    }
}

fun urlQuerySplit(strUrlParam: String): Map<String, String> {
    val mapRequest = HashMap<String, String>()
    if (TextUtils.isEmpty(strUrlParam)) {
        return mapRequest
    }
    // dropLastWhile removes only trailing empty pieces, so "a=1&&b=2" keeps an empty middle piece,
    // which the branch below skips.
    val arrSplit = strUrlParam.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    for (strSplit in arrSplit) {
        // Splits on the first '=' only, so "k=a=b" keeps "a=b" as the value; "=v" is stored under an
        // empty key.
        val arrSplitEqual = strSplit.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()

        //解析出键值
        if (arrSplitEqual.size > 1) {
            //正确解析
            mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
        } else {
            // For both "a" and "a=", "a" maps to "". An empty piece splits to an empty array and
            // is skipped.
            if (arrSplitEqual.isNotEmpty() && !TextUtils.isEmpty(arrSplitEqual[0])) {
                //只有参数没有值
                mapRequest[arrSplitEqual[0]] = ""
            }
        }
    }
    // With repeated keys the last one wins: "a=1&a=2" gives a -> "2".
    return mapRequest
}

/**
 * Splits a url into the part before '?' and its query string.
 */
fun urlSplit(strUrl: String): Pair<String, String> {
    val strAllParam: String
    var strUrl = strUrl
    val url = strUrl.trim { it <= ' ' }
    val arrSplit = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // Input of length 0 or 1 is returned unchanged. Only arrSplit[1] is kept, so "p?a=1?b=2"
    // yields the query "a=1", and "p?" splits to ["p"] with an empty query.
    strAllParam = if (url.length > 1) {
        if (arrSplit.size > 1) {
            // The base comes from the trimmed url, but the returns with no query pass back the
            // untrimmed input.
            strUrl = arrSplit[0]
            arrSplit[1]
        } else {
            return Pair(strUrl, "")
        }
    } else {
        return Pair(strUrl, "")
    }
    return Pair(strUrl, strAllParam)
}

fun paramCheck(config: DRNInstanceConfig): Boolean {
    // Checks urls before moduleName, so a config that lacks both reports only the url error. The
    // function either throws or returns true.
    if (config.urls.isEmpty()) {
        val message = "DRN render must set url,please check！！！"
        Logger.logger.log(message.toString())
        throw IllegalStateException(message.toString())
    }
    if (config.moduleName.isEmpty()) {
        val message = "DRN render must set moduleName,please check！！！"
        Logger.logger.log(message.toString())
        throw IllegalStateException(message.toString())
    }
    return true
}
