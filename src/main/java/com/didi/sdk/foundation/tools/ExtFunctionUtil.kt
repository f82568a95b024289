/*
 * Extension helpers that turn resource ids into strings, colors, drawables and pixel sizes through
 * the application context from SpiDepsApi, convert dp to pixels, inflate layouts and fetch
 * ViewModels. They are class members, so they can only be called with an ExtFunctionUtil instance
 * in scope.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi

class ExtFunctionUtil {
    /**
     * Ids of zero or below give an empty string and skip the lookup.
     */
    fun Int.getAsString(): String {
        return if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        return if (this > 0) SpiDepsApi.getAppContext().resources.getString(this, *params) else ""
    }

    /**
     * Ids of zero or below give 0, which as an ARGB color is fully transparent.
     */
    fun Int.getAsColor(): Int {
        return if (this <= 0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)
    }

    /**
     * A null string, or one that Color.parseColor rejects by throwing, falls back to default;
     * "#FF0000" gives 0xFFFF0000.
     */
    fun String?.parseAsColor(default: Int = 0): Int {
        return this?.runCatching(Color::parseColor)?.getOrDefault(default) ?: default
    }

    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

    /**
     * Uses the system display metrics and truncates the result, so 1.5 dp at density 1.5 gives 2
     * (from 2.25).
     */
    fun Number.dp2px(): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false): View {
        return layoutInflater.inflate(this, parent, attachToParent)
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent rather than the inflated
     * root, so T must match the parent's type.
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * configLiveData runs on every call, even when the owner's store already holds the instance.
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).also { viewModel ->
            viewModel.configLiveData()
        }
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(noinline configLiveData: T.() -> Unit = {}): T {
        return getViewModel(this, configLiveData)
    }

    companion object {
        // Shared inflater bound to the application context
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(SpiDepsApi.getAppContext()) }
    }
}
