/*
 * Runs the bundle download chain and GetBundleProcessor end to end against a local MockWebServer.
 * Each payload is built inside the test: text files are zipped, AES-CBC encrypted with the key
 * that setUp stores in AppSettings, and prefixed with the IV. The payload is then served alongside
 * an MD5 of the encrypted bytes. download wraps BundleDownloadManager.download in runBlocking, and
 * get turns the processor's callback into a return value, so each step blocks until it has a
 * result. Extracted files are read back from name/version folders under getDRNBundlesPath.
 */
package com.didi.drn

import com.didi.drn.bundle.params.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.AesDecryptor
import com.didi.sdk.business.api.AppSettings
import com.draberio.bundle.manager.CommonParamsHolder
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.core.GetBundleStatus
import com.draberio.bundle.manager.model.DRNBundleResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The DRN bundle download chain (download, MD5, decrypt, unzip) and the bundle manager on top of it. */
@RunWith(RobolectricTestRunner::class)
class DrnBundleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * This is a getter, so the path is looked up on every use rather than captured when the test
     * object is built.
     */
    private val bundles get() = File(BundleDownloadManager.getDRNBundlesPath(app))

    @Before
    fun setUp() {
        server.start()
        // The decryptor must find the same key that encrypt uses by default; the wrong-key case
        // relies on this being the configured key.
        AppSettings.set(AesDecryptor.KEY_SETTING, KEY)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each pair becomes one zip entry. use closes the ZipOutputStream, which writes the central
     * directory before the bytes are taken.
     */
    private fun zip(vararg files: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> files.forEach { (name, text) -> z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()) } }
    }.toByteArray()

    private fun encrypt(data: ByteArray, key: String = KEY): ByteArray {
        // The IV is the bytes 0 to 15, fixed so that runs repeat. It is prepended to the
        // ciphertext, so a 100-byte zip becomes 16 bytes of IV plus 112 bytes of PKCS5-padded
        // data, 128 bytes in all.
        val iv = ByteArray(16) { it.toByte() }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // key.toByteArray uses UTF-8, so a 16-character ASCII key gives a 128-bit AES key.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv))
        return iv + cipher.doFinal(data)
    }

    /**
     * Produces lower-case hex with two digits per byte, so a digest is always 32 characters. A
     * Byte is formatted as unsigned, so -1 becomes ff and 10 becomes 0a.
     */
    private fun md5(data: ByteArray) = MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) }

    /**
     * Buffer.write sends the raw bytes, so binary data never goes through a text encoding.
     */
    private fun serve(body: ByteArray) = server.enqueue(MockResponse().setBody(Buffer().write(body)))

    /**
     * Every model gets version 1.0.0 and a URL on the MockWebServer, with the path defaulting to
     * /name.zip. await blocks inside runBlocking until the chain's final result is ready.
     */
    private fun download(name: String, md5: String, path: String = "/$name.zip") = runBlocking {
        BundleDownloadManager.download(app, DownloadModel().also {
            it.name = name; it.version = "1.0.0"; it.url = server.url(path).toString(); it.md5 = md5
        }).await()
    }

    @Test
    fun downloadChecksMd5DecryptsAndUnzipsUnderNameAndVersion() {
        // One entry sits in a subfolder, so unzipping must also create nested folders.
        val body = encrypt(zip("meta.json" to "{}", "js/index.js" to "run()"))
        serve(body)
        // The MD5 is taken over the encrypted body exactly as served, not over the zip.
        val result = download("biz", md5(body))
        // result.message is used as the assertion message, so a failure shows where the chain
        // stopped.
        assertEquals(result.message, BundleDownloadState.Success.code, result.state)
        // Entries keep their relative paths under bundles/name/version.
        assertEquals("run()", File(bundles, "biz/1.0.0/js/index.js").readText())
        // Neither the download nor its decrypted copy is left in the temp folder.
        assertEquals(0, File(bundles, "temp").list()!!.size)
    }

    @Test
    fun eachStepReportsItsOwnFailure() {
        // An empty md5 counts as a missing parameter; requestCount 0 shows that no HTTP request
        // was made.
        assertEquals(BundleDownloadState.MissParams.code, download("biz", "").state)
        assertEquals(0, server.requestCount)
        server.enqueue(MockResponse().setResponseCode(404))
        // The 404 is reported as a download failure, so the MD5 x is never compared.
        assertEquals(BundleDownloadState.DownloadFailed.code, download("biz", "x").state)
        val body = encrypt(zip("a.js" to "a"))
        serve(body)
        // The expected MD5 covers the body minus its last byte, so the full served body cannot
        // match it.
        assertEquals(BundleDownloadState.MD5CheckFailed.code, download("biz", md5(body.copyOf(body.size - 1))).state)
        // This is encrypted under a different 16-character key but served with its correct MD5, so
        // only the decrypt step can fail.
        val wrongKey = encrypt(zip("a.js" to "a"), "fedcba9876543210")
        serve(wrongKey)
        assertEquals(BundleDownloadState.DecryptFailed.code, download("biz", md5(wrongKey)).state)
        // The failed runs must also clean up: after the MD5 and decrypt failures the temp folder
        // is empty.
        assertEquals(0, File(bundles, "temp").list()!!.size)
        // An asset bundle that is not in the assets can't be decrypted.
        val asset = runBlocking {
            BundleDownloadManager.handleAssetBundle(app, AssetBundleModel("base", "2.0.0", "assets://base", "missing.zip")).await()
        }
        assertEquals(BundleDownloadState.DecryptFailed.code, asset.state)
    }

    @Test
    fun bundleManagerQueriesDownloadsAndResolvesMetaPaths() {
        // 598 is the value later checked as appId in the query body, tok is checked as the token,
        // and the extras map supplies userId 42.
        val config = BundleManagementModuleConfig(7, "9.9", 598, "tok", mutableMapOf(CommonParamsHolder.EXTRA_USER_ID to "42"))
        // Points the bundle manager at the server root, so the query path resolves against the
        // MockWebServer.
        CommonParamsHolder.init(app, server.url("/").toString(), BundleSDKParamsImpl(config))
        // The base bundle the page's meta takes a module from is already on disk.
        File(bundles, "drn-base/1.0.0").mkdirs()
        // This meta maps the module name core to core.js, the file the page's item must resolve
        // to.
        File(bundles, "drn-base/1.0.0/meta.json").writeText("""{"name":"drn-base","version":"1.0.0","files":[{"name":"core","path":"core.js"}]}""")
        // The page lists its own file, main, plus an item that takes module core from drn-base
        // 1.0.0.
        val meta = """{"name":"biz","version":"1.0.0","files":[{"name":"main","path":"index.js"}],
            "items":[{"name":"drn-base","version":"1.0.0","moduleName":"core"}]}"""
        val body = encrypt(zip("meta.json" to meta, "index.js" to "x"))
        // MockWebServer answers in queue order. This first response is the query answer: code 0
        // and the bundle's name, version, URL and MD5. The response queued next is the bundle body
        // itself.
        server.enqueue(MockResponse().setBody(JSONObject().put("code", 0).put("data", JSONObject()
            .put("name", "biz").put("version", "1.0.0").put("url", server.url("/biz.zip")).put("md5", md5(body))).toString()))
        serve(body)

        val result = get { GetBundleProcessor().getBundle("biz", it) }
        assertEquals(result.message, GetBundleStatus.Success.status(), result.status)
        // Relative file names in the meta are rewritten to absolute paths under the bundle's own
        // name/version folder.
        assertEquals("$bundles/biz/1.0.0/index.js", result.meta!!.files[0].path)
        // Items resolve through the other bundle's meta on disk, so core becomes that bundle's
        // core.js.
        assertEquals("$bundles/drn-base/1.0.0/core.js", result.meta!!.items[0].path)
        // takeRequest returns requests in the order they arrived, so this is the query, which is
        // sent before the download.
        val request = server.takeRequest()
        assertEquals("/bundle/api/single/query", request.path)
        // The query is a JSON body whose fields come from the config passed to
        // CommonParamsHolder.init.
        val query = JSONObject(request.body.readUtf8())
        assertEquals("biz", query.getString("bundleName"))
        assertEquals(598, query.getInt("appId"))
        assertEquals("42", query.getString("userId"))
        assertEquals("tok", query.getString("token"))

        // A copy on disk answers at once; the server's refusal of the update check changes nothing.
        server.enqueue(MockResponse().setBody("""{"code":1}"""))
        // The message local marks a result served from disk, which comes back without waiting for
        // the update check.
        assertEquals("local", get { GetBundleProcessor().getBundle("biz", it) }.message)
        // The bundle file request from the first getBundle is still recorded, because only the
        // query has been taken so far.
        server.takeRequest() // the bundle file
        // The update check runs after the answer, so the test waits up to five seconds for its
        // request.
        assertEquals("/bundle/api/single/query", server.takeRequest(5, TimeUnit.SECONDS)!!.path) // the update check
        // An empty bundle name is rejected with MissParams.
        assertEquals(GetBundleStatus.MissParams.status(), get { GetBundleProcessor().getBundle("", it) }.status)
        server.enqueue(MockResponse().setBody("""{"code":5,"msg":"no such bundle"}"""))
        val missing = get { GetBundleProcessor().getBundle("nope", it) }
        // A non-zero code in the query answer gives RequestFailed and a null meta.
        assertEquals(GetBundleStatus.RequestFailed.status(), missing.status)
        assertNull(missing.meta)
    }

    /**
     * Adapts the callback API: the lambda completes the future, and get waits up to ten seconds,
     * throwing TimeoutException if no callback comes.
     */
    private fun get(call: ((DRNBundleResult) -> Unit) -> Unit): DRNBundleResult {
        val future = CompletableFuture<DRNBundleResult>()
        call { future.complete(it) }
        return future.get(10, TimeUnit.SECONDS)
    }

    private companion object {
        /**
         * 16 ASCII characters, which makes a 128-bit AES key.
         */
        const val KEY = "0123456789abcdef"
    }
}
