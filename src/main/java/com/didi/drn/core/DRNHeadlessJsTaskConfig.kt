/*
 * Holds the settings for a headless JS task. A Builder collects them, and its build passes the
 * Builder to the constructor, which copies the URL, load mode, offline flag, task name, timeout
 * and initial properties into the config. The companion offers a shared default and a lambda form
 * that configures a fresh Builder before building.
 */
package com.didi.drn.core

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSONArguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import org.json.JSONObject

class DRNHeadlessJsTaskConfig(builder: Builder) : Serializable {

    companion object {
        @JvmField
        val DEFAULT = Builder().build()

        /**
         * The block runs on a new Builder, so values from earlier calls never carry over.
         */
        inline fun build(block: Builder.() -> Unit): DRNHeadlessJsTaskConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {
        var mUrl = "empty"
        internal var mBaseVersion = "0.74.3"
        var mLoadMode = DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE

        var mTaskName = ""
        var mInitialProperties: WritableNativeMap? = null
        var mBundle = ""
        var mTimeout = -1L
        var mIsTimeoutUsed = true
        var mIsOffLineUsed = false

        fun setUrl(url: String): Builder {
            this.mUrl = url
            return this
        }

        fun setTaskTimeOut(timeOut: Long): Builder {
            this.mTimeout = timeOut
            return this
        }

        fun setOffLineUsed(isUse: Boolean): Builder {
            this.mIsOffLineUsed = isUse
            return this
        }

        fun setTaskName(taskName: String): Builder {
            this.mTaskName = taskName
            return this
        }

        fun setInitialProperties(initialProperties: Bundle): Builder {
            // The as? cast gives null when the converted map is not a WritableNativeMap, and that
            // null replaces any properties set before.
            this.mInitialProperties = Arguments.fromBundle(initialProperties) as? WritableNativeMap
            return this
        }

        fun setInitialProperties(initialProperties: JSONObject): Builder {
            // Like the Bundle overload, a failed cast stores null.
            this.mInitialProperties = JSONArguments.fromJSONObject(initialProperties) as? WritableNativeMap
            return this
        }

        fun setInitialProperties(initialProperties: WritableNativeMap): Builder {
            this.mInitialProperties = initialProperties
            return this
        }

        fun setBundle(bundle: String): Builder {
            this.mBundle = bundle
            return this
        }

        fun build(): DRNHeadlessJsTaskConfig {
            return DRNHeadlessJsTaskConfig(this)
        }
    }

    @get:JvmName("url")
    val url = builder.mUrl
    /**
     * Unlike the other fields, loadMode stays writable after build.
     */
    var loadMode = builder.mLoadMode
    val isOffLineUsed = builder.mIsOffLineUsed
    val mTaskName = builder.mTaskName
    val mTimeout = builder.mTimeout

    /**
     * Left out of Java serialization, so a deserialized config has null initial properties.
     */
    @Transient
    var initialProperties = builder.mInitialProperties

    /**
     * Leaves out url and initialProperties, and prints the timeout under the name renderTimeout.
     */
    override fun toString(): String {
        return "DRNHeadlessJsTaskConfig(" +
                "loadMode=$loadMode, " +
                "isOffLineUsed=$isOffLineUsed, " +
                "mTaskName='$mTaskName', " +
                "renderTimeout=$mTimeout," +
                ")"
    }
}
