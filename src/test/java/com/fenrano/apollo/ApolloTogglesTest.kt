/*
 * Drives the toggle wrapper over the Apollo SDK and the gzip helper under Robolectric. Values
 * enter through Apollo.update and are read back through the cached, uncached and default paths,
 * while a listener records what each read reports.
 */
package com.fenrano.apollo

import com.didichuxing.apollo.sdk.Apollo
import com.didiglobal.rabbit.trans.GzipUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApolloTogglesTest {

    @Test
    fun cachedReadsKeepTheFirstAnswerAndTheListenerHearsEachKeyOnce() {
        val heard = mutableListOf<String>()
        val toggles = ApolloToggles().apply { setListener { key, value -> heard += "$key=$value" } }
        Apollo.update("fr_cached", true, "g", null)
        assertEquals(true, toggles.getToggle("fr_cached").value)
        Apollo.update("fr_cached", false, "g", null)
        // The cached read still answers true after the update to false, so the wrapper keeps the
        // first answer per key.
        assertEquals(true, toggles.getToggle("fr_cached").value)
        assertEquals(false, toggles.getToggleUncached("fr_cached").value)
        assertEquals(true, toggles.getToggleWithDefault("fr_unknown", true).value)
        assertEquals(listOf("fr_cached=[apollo]true", "fr_unknown=[apollo]true"), heard)
        Apollo.reset()
    }

    @Test
    fun gzipRoundTripsAndPassesNullThrough() {
        val data = "rabbit ".repeat(50).toByteArray()
        assertArrayEquals(data, GzipUtils.decompress(GzipUtils.compress(data)))
        assertNull(GzipUtils.compress(null))
    }
}
