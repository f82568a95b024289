// Stand-in for the obfuscated timeout helper of the shrunk kotlinx.coroutines build:
// hands on to the served library's withTimeoutOrNull.
package kotlinx.coroutines

object bu {
    suspend fun <T> neheetdurhrdbxslpkj(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeMillis, block)
}
