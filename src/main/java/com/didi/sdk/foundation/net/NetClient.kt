/*
 * send turns a NetRequest into an OkHttp call with the URL from resolve. Parameters are copied,
 * given token and uid, and passed through removePrivacyParam before going out as a query, a form
 * or JSON. OkHttp runs the call on its own threads. The body is parsed by responseType's Type and
 * passed through deliver. Every failure (network, HTTP status, unparsable body) becomes a
 * BaseNetResponse for onReceiveError. One OkHttpClient, Gson and main Handler serve all clients,
 * which differ only by uid and privacy config.
 */
package com.didi.sdk.foundation.net

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.privacy.PrivacyConfig
import com.didi.sdk.foundation.net.privacy.removePrivacyParam
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's HTTP client (OkHttp + Gson). A request goes to its base URL (the setting
 * "api_base_url" unless the request names one) plus its path; the answer is parsed into the type
 * the callback names and handed to it on the main thread (or the worker thread, if the request
 * says so). send/execute return a handle that [cancel] takes; a cancelled call reports nothing.
 */
class NetClient private constructor(private val uid: String?) {

    /**
     * Volatile, so a config set from one thread is seen by calls on others.
     */
    @Volatile
    private var privacyConfig: PrivacyConfig? = null

    /**
     * Same as send: the call is queued rather than run on the calling thread, and the handle comes
     * back at once.
     */
    fun execute(request: NetRequest, callback: NetRequestCallback<*>?): Any? = send(request, callback)

    fun send(request: NetRequest, callback: NetRequestCallback<*>?): Any? {
        val url = resolve(request)
        // A copy in insertion order, so adding token and uid never changes the request's own map,
        // and parameters go out in their given order.
        val params: MutableMap<String, Any?> = LinkedHashMap(request.params)
        // putIfAbsent means a token or uid already in params wins over the request's token and the
        // client's uid.
        request.token?.let { params.putIfAbsent("token", it) }
        uid?.let { params.putIfAbsent("uid", it) }
        val sent = params.removePrivacyParam(url.toString()) ?: params
        val builder = Request.Builder()
        when (request.type) {
            NetRequestType.GET -> {
                val u = url.newBuilder()
                // Null values are left out of queries and forms; all others are sent as their
                // toString.
                sent.forEach { (k, v) -> if (v != null) u.addQueryParameter(k, v.toString()) }
                builder.url(u.build()).get()
            }
            NetRequestType.POST -> {
                val form = FormBody.Builder()
                sent.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
                builder.url(url).post(form.build())
            }
            NetRequestType.POST_JSON ->
                builder.url(url).post(gson.toJson(sent).toRequestBody(JSON))
        }
        // no-cache is sent unless the request allows caching.
        if (!request.cache) builder.header("Cache-Control", "no-cache")
        val call = http.newCall(builder.build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call also fails with an IOException, and that failure is dropped
                // here.
                if (!call.isCanceled()) error(request, callback, BaseNetResponse(-1, e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    // use closes the response. A non-2xx status gives null, which is reported with
                    // its status code and message.
                    response.use { if (it.isSuccessful) it.body?.string() else null }
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                when {
                    // Checked after the body is read, so a cancel during the read still reports
                    // nothing.
                    call.isCanceled() -> return
                    body == null -> error(request, callback, BaseNetResponse(response.code, response.message))
                    // With no callback, a good answer is read and discarded.
                    callback == null -> return
                    else -> {
                        val type = responseType(callback)
                        val value: Any? = try {
                            // String callbacks get the body text untouched. Gson's syntax and type
                            // errors are RuntimeExceptions, reported below with errno -1.
                            if (type == String::class.java) body else gson.fromJson<Any?>(body, type)
                        } catch (e: RuntimeException) {
                            error(request, callback, BaseNetResponse(-1, "unparsable answer: ${e.message}"))
                            return
                        }
                        deliver(request) {
                            @Suppress("UNCHECKED_CAST")
                            (callback as NetRequestCallback<Any?>).onReceiveResponse(request.path, value)
                        }
                    }
                }
            }
        })
        return call
    }

    /** Cancels a call that send/execute returned; anything else is ignored. */
    fun cancel(handle: Any?) {
        (handle as? Call)?.cancel()
    }

    /**
     * True once a config with non-null rules is set.
     */
    fun isPrivacyEnabled(): Boolean = privacyConfig?.rules != null

    fun getPrivacyConfig(): PrivacyConfig? = privacyConfig

    fun setPrivacyConfig(config: PrivacyConfig?) {
        privacyConfig = config
    }

    private fun resolve(request: NetRequest) =
        if (request.path.startsWith("http://") || request.path.startsWith("https://")) {
            request.path.toHttpUrl()
        } else {
            // An empty baseUrl counts as none.
            val base = request.baseUrl?.takeIf { it.isNotEmpty() } ?: AppSettings.get(BASE_URL_SETTING)
            // urlOf adds the trailing slash that resolve needs. Base path api/ plus order/list
            // gives api/order/list, while api plus order/list would give order/list. A path
            // starting with / replaces the whole base path.
            val baseUrl = urlOf(base).toHttpUrl()
            // resolve returns null for a path it cannot turn into a URL; the base itself is then
            // called.
            baseUrl.resolve(request.path) ?: baseUrl
        }

    private fun error(request: NetRequest, callback: NetRequestCallback<*>?, response: BaseNetResponse) {
        if (callback != null) deliver(request) { callback.onReceiveError(request.path, response) }
    }

    private fun deliver(request: NetRequest, block: () -> Unit) {
        // Otherwise the block runs on OkHttp's callback thread.
        if (request.callbackOnMain) main.post { block() } else block()
    }

    companion object {
        /** The setting holding the app server's base URL. */
        const val BASE_URL_SETTING = "api_base_url"
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val gson = Gson()
        /**
         * Built on first use and shared by every client, along with its connection pool and
         * threads.
         */
        private val http by lazy { OkHttpClient() }
        private val main by lazy { Handler(Looper.getMainLooper()) }
        private val default = NetClient(null)
        /**
         * One client per uid, created on first ask and kept from then on.
         */
        private val byUid = ConcurrentHashMap<String, NetClient>()

        @JvmStatic
        fun getInstance(): NetClient = default

        /** A client whose requests also carry [uid]. */
        @JvmStatic
        fun getInstance(uid: String?): NetClient =
            if (uid.isNullOrEmpty()) default else byUid.getOrPut(uid) { NetClient(uid) }

        /** A base URL for [host]: kept as it is when it has a scheme, else http://host/. */
        @JvmStatic
        fun urlOf(host: String?): String {
            val h = host.orEmpty()
            val url = if (h.startsWith("http://") || h.startsWith("https://")) h else "http://$h"
            return if (url.endsWith("/")) url else "$url/"
        }

        /** The type a callback names for its answer; String (the body text) when it names none. */
        private fun responseType(callback: Any): Type {
            val bound = HashMap<TypeVariable<*>, Type>()
            var c: Class<*>? = callback.javaClass
            // Walks up the class chain, checking only the interfaces each class names itself. A
            // NetRequestCallback inherited through another interface is not found, and String is
            // used.
            while (c != null && c != Any::class.java) {
                for (t in c.genericInterfaces) {
                    if (t is ParameterizedType && t.rawType == NetRequestCallback::class.java) {
                        var arg = t.actualTypeArguments[0]
                        // Example: for class Base<T> : NetRequestCallback<T> and class
                        // OrderCallback : Base<Order>(), the walk binds T to Order at
                        // OrderCallback, then finds NetRequestCallback<T> on Base and returns
                        // Order.
                        if (arg is TypeVariable<*>) arg = bound[arg] ?: return String::class.java
                        // A Java wildcard such as ? extends Order is read as its upper bound.
                        if (arg is WildcardType) arg = arg.upperBounds[0]
                        // Any, generic arrays and still-unbound type variables fall back to
                        // String, so the body is handed over as text.
                        return if (arg != Any::class.java && (arg is Class<*> || arg is ParameterizedType)) arg
                        else String::class.java
                    }
                }
                val sup = c.genericSuperclass
                if (sup is ParameterizedType) {
                    (sup.rawType as Class<*>).typeParameters.forEachIndexed { i, v ->
                        val a = sup.actualTypeArguments[i]
                        // An argument that is itself a subclass's type variable is replaced by its
                        // binding, so types pass through several generic levels; an unknown one is
                        // kept as it is.
                        bound[v] = (if (a is TypeVariable<*>) bound[a] else a) ?: a
                    }
                }
                c = c.superclass
            }
            return String::class.java
        }
    }
}
