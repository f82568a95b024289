/*
 * Helpers shared across the download package: a coroutine exception handler that prints and logs
 * uncaught throwables, a process-wide atomic counter, a callback helper that builds and delivers a
 * result, and parsers that pull parts out of URL strings.
 */
package com.didi.drn.download.pkg.utils

import com.didi.drn.download.pkg.model.BundleDownloadResult
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under CoroutineExceptionHandler's key, so putting it in a context replaces any other
 * handler there.
 */
val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

internal val counter = AtomicInteger(0)

/**
 * 新建一个结果对象，先交给 result 填充，再回调给接收者
 */
internal fun Function1<BundleDownloadResult?, Unit>.result(result: BundleDownloadResult.() -> Unit) {
    BundleDownloadResult().apply(result).let(this)
}

/**
 * Returns the value after incrementing, so the first call yields 1.
 */
internal fun incrementCounter() = counter.incrementAndGet()

/**
 * 获取 URL 的协议和主机部分，即 "协议://主机"
 */
internal fun String.baseUrl(): String {
    // The URL constructor throws MalformedURLException for an unparsable string, and none of these
    // helpers catch it.
    val url = URL(this)
    return "${url.protocol}://${url.host}"
}

/**
 * 获取 URL 的路径部分
 */
internal fun String.path(): String = URL(this).let {
    it.path
}

/**
 * 获取 URL 路径中最后一个 '/' 之后的文件名
 */
internal fun String.getFileNameFromUrl(): String = URL(this).let {
    val path = it.path
    // With no '/', lastIndexOf gives -1, so index is 0 and the whole path is returned; a path
    // ending in '/' yields an empty name.
    val index = path.lastIndexOf('/') + 1
    path.substring(index)
}

private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        DownloadLog.log("--> throwable = $exception")
    }
}
