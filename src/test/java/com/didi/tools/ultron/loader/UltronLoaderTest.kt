/*
 * Runs SoLoaderHelper end to end against MockWebServer. init takes install records, a reporter and
 * a controller; load then downloads each allowed archive through WorkManager once a validated
 * network appears, checks its xxHash64, unpacks only the current ABI's libraries and calls back
 * with the result. A second test drives WorkManagerWorkaround, which fetches on connected but
 * unvalidated networks and retries failed tasks on later state changes. The last checks that the
 * UltronUtils async-init switch follows the cached ultron_lazy_init toggle. Polling through
 * LocalServer.waitUntil covers the work done on background threads.
 */
package com.didi.tools.ultron.loader

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.work.Configuration
import androidx.work.WorkManager
import com.didi.sdk.business.testutil.LocalServer
import com.didi.tools.ultron.integration.UltronUtils
import com.didi.tools.ultron.loader.download.FileDownloader
import com.didichuxing.apollo.sdk.Apollo
import com.didi.tools.ultron.loader.download.NetworkStateTracker
import com.didi.tools.ultron.loader.download.WorkManagerWorkaround
import com.didi.tools.ultron.loader.model.InstallRecord
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.jpountz.xxhash.XXHashFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UltronLoaderTest {

    /**
     * Each entry's content is its own name, so an unpacked file's text shows which entry it came
     * from.
     */
    private fun zip(vararg names: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> names.forEach { z.putNextEntry(ZipEntry(it)); z.write(it.toByteArray()) } }
    }.toByteArray()

    /**
     * Fails unless the condition comes true within the 20 000 limit passed to
     * LocalServer.waitUntil.
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue(LocalServer.waitUntil(20_000, condition))

    @Test
    fun installsAllowedRecordsThroughWorkManagerAndReportsTheOutcome() {
        // The first supported ABI is the one whose lib directory the loader unpacks.
        val abi = Build.SUPPORTED_ABIS[0]
        val archive = zip("lib/$abi/libdemo.so", "lib/other-abi/libdemo.so", "assets/x.so")
        // Streaming xxHash64 with seed 0 over the whole archive, written as a decimal string, is
        // the form the install records carry.
        val hash = XXHashFactory.safeInstance().newStreamingHash64(0).apply { update(archive, 0, archive.size) }.value.toString()
        val server = MockWebServer()
        // Two identical responses: one for demo and one for bad; blocked is never fetched.
        repeat(2) { server.enqueue(MockResponse().setBody(Buffer().write(archive))) }
        // Thread-safe lists, since the reporter and callbacks run on worker threads while the test
        // thread reads them.
        val events = CopyOnWriteArrayList<Map<String, Any?>>()
        val context = RuntimeEnvironment.getApplication()
        // Two records share the name demo, the later one with the real hash; bad carries a hash
        // that can't match, and blocked has none and is refused by the controller.
        SoLoaderHelper.init(SoLoaderHelper.Config(context,
            listOf(
                InstallRecord("demo", server.url("/demo.zip").toString(), "1"),
                InstallRecord("demo", server.url("/demo.zip").toString(), hash),
                InstallRecord("bad", server.url("/bad.zip").toString(), "12345"),
                InstallRecord("blocked", server.url("/blocked.zip").toString())
            ),
            reporter = object : Reporter {
                // Each report is stored as its info plus the key it was sent under.
                override fun report(key: String, info: Map<String, Any?>) { events += info + ("key" to key) }
            },
            controller = object : Controller {
                // Only blocked is refused, so it is never downloaded.
                override fun controlAllowed(key: String) = key != "blocked"
            }))
        val outcomes = CopyOnWriteArrayList<String>()
        // Both loads are queued before any network is usable, so both wait on the
        // validated-network work.
        for (lib in listOf("demo", "bad")) {
            SoLoaderHelper.load(lib, object : LoadCallback {
                override fun onSuccess() { outcomes += "$lib ok" }
                override fun onFailure(throwable: Throwable) { outcomes += "$lib ${throwable.message}" }
            })
        }
        // The download work waits for a validated network; Robolectric's starts unvalidated.
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, validated)
        // The capability change can only be delivered after the downloader has registered its
        // network callback.
        waitFor { shadowOf(manager).networkCallbacks.isNotEmpty() }
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, validated) }
        // Waits for both outcomes, demo and bad, and for at least four report events.
        waitFor { outcomes.size == 2 && events.size >= 4 }

        // The newest "demo" record wins; only the current ABI's library is unpacked.
        val so = File(context.filesDir, "ultron/demo/libdemo.so")
        assertEquals("lib/$abi/libdemo.so", so.readText())
        // Entries for other ABIs and under assets are left out, so the directory holds only
        // libdemo.so.
        assertEquals(listOf("libdemo.so"), so.parentFile!!.list()!!.toList())
        // bad downloads but fails the hash check, so it never reaches linking.
        assertTrue(outcomes.contains("bad Could not load 'bad', archive hash mismatch"))
        // A fake .so can't be linked: the loader reports that rather than claiming success.
        assertTrue(outcomes.any { it.startsWith("demo Could not load 'demo'") })
        // Two requests: demo is fetched once despite two records, bad once, blocked never.
        assertEquals(2, server.requestCount)
        assertEquals(setOf("download", "start", "failure"), events.map { it["event"] }.toSet())
        // Every event is reported under Main.reportKey.
        assertTrue(events.all { it["key"] == Main.reportKey })
        assertEquals(setOf("demo:success:0", "bad:failure:0"),
            events.filter { it["event"] == "download" }.map { "${it["lib"]}:${it["download_status"]}:${it["retry_count"]}" }.toSet())
        server.shutdown()
    }

    @Test
    fun fallbackDownloaderFetchesOnUnvalidatedNetworksAndRetriesFailures() {
        // Counts requests other than the /check probe.
        val tries = AtomicInteger()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // /check answers 200 with an empty body; the first file request gets 404 and every
            // later one gets the payload.
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/check" -> MockResponse()
                tries.incrementAndGet() == 1 -> MockResponse().setResponseCode(404)
                else -> MockResponse().setBody("payload")
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val target = File(context.cacheDir, "fallback/a.bin")
        // WorkManager.getInstance throws when WorkManager has not been initialised, so the
        // fallback initialises it with a default configuration.
        val workManager = runCatching { WorkManager.getInstance(context) }.getOrElse {
            WorkManager.initialize(context, Configuration.Builder().build())
            WorkManager.getInstance(context)
        }
        // The /check URL is the one the workaround probes.
        WorkManagerWorkaround.init(context, workManager, server.url("/check").toString())
        WorkManagerWorkaround.downloadIfNeed(listOf(FileDownloader.TaskInfo(server.url("/a.bin").toString(), target.path)))
        // A connected but unvalidated state is enough for the fallback to try, and that try gets
        // the 404.
        WorkManagerWorkaround.onStateChanged(NetworkStateTracker.NetworkState(true, false))
        waitFor { tries.get() >= 1 }
        // The failed task is fetched again on a later connected state.
        waitFor {
            // A state change is sent on each poll, 200 ms apart, until a retry writes the file.
            WorkManagerWorkaround.onStateChanged(NetworkStateTracker.NetworkState(true, true))
            Thread.sleep(200)
            target.exists()
        }
        assertEquals("payload", target.readText())
        // Exactly two fetches: the 404 and one successful retry, however many state changes were
        // sent.
        assertEquals(2, tries.get())
        server.shutdown()
    }

    @Test
    fun asyncInitSwitchIsTheCachedToggleCopiedOnApolloChanges() {
        val context = RuntimeEnvironment.getApplication()
        // With no cached value, the switch defaults to on.
        assertTrue(UltronUtils.isEnableAsync(context))   // nothing cached yet
        // A closed toggle is copied into the cache and turns async init off.
        Apollo.update("ultron_lazy_init", false, "g", null)
        assertFalse(UltronUtils.isEnableAsync(context))
        Apollo.update("ultron_lazy_init", true, "g", null)
        // Reopening the toggle turns it back on, as ultronIsAsyncInit reads.
        assertTrue(UltronUtils.ultronIsAsyncInit())
        Apollo.reset()
    }
}
