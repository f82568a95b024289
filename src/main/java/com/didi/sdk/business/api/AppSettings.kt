/*
 * Resolves named settings: a stored override in the private preferences file wins over the string
 * resource of the same name, and a name with neither comes back as "". Every lookup uses the
 * context that init captured. Call init before get, set or context, or the context getter throws
 * IllegalStateException.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one settings place: server base URLs/hosts and app identity values. A value is the
 * string resource of that name (res/values/settings.xml), unless a run-time override is stored in
 * the SharedPreferences file [PREFS] (tests point the servers at a local MockWebServer this way).
 */
object AppSettings {
    const val PREFS = "app_settings"

    /**
     * Volatile, so a context set by init on one thread is seen by lookups on any other.
     */
    @Volatile
    private var app: Context? = null

    /** Called first thing by the Application. */
    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context rather than an activity, so the object can hold it for the
        // whole process. Falls back to the given context when that is null.
        app = context.applicationContext ?: context
    }

    @JvmStatic
    val context: Context
        get() = app ?: throw IllegalStateException("AppSettings.init(context) has not run")

    /**
     * Looked up on every access, so it always follows the context held now.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The override stored under [name], else the string resource [name], else "". */
    @JvmStatic
    fun get(name: String): String {
        prefs.getString(name, null)?.let { return it }
        val ctx = context
        // getIdentifier returns 0 when no string resource has this name, so get("missing") with no
        // override yields "".
        val id = ctx.resources.getIdentifier(name, "string", ctx.packageName)
        return if (id != 0) ctx.getString(id) else ""
    }

    /** Stores a run-time override for [name]; null removes it. */
    @JvmStatic
    fun set(name: String, value: String?) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a get right after sees the new value.
        prefs.edit().apply { if (value == null) remove(name) else putString(name, value) }.apply()
    }
}
