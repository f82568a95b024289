/*
 * Extension helpers that turn resource ids into strings, colors, drawables and pixel sizes through
 * appContext, convert dp to pixels, inflate layouts with one shared LayoutInflater, and fetch
 * ViewModels. Because the extensions are members of ExtFunctionUtil, callers need an instance in
 * scope, for example inside with(ExtFunctionUtil()).
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object{

        /**
         * Built from appContext on first use, then shared by both inflate helpers.
         */
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(appContext)
        }
    }

    /**
     * 获取当前字符串
     */
    fun Int.getAsString(): String {
        // Ids of zero or below return "" without a resource lookup.
        if (this <= 0) return ""
        return appContext.getString(this)
    }

    fun Int.getAsString(vararg params:Any?): String {
        if (this <= 0) return ""
        return appContext.resources.getString(this, *params)
    }

    fun Int.getAsColor(): Int {
        // Non-positive ids give 0, which as a color is fully transparent.
        if (this <= 0) return 0
        return appContext.resources.getColor(this)
    }

    fun String?.parseAsColor(default: Int = 0): Int {
        return if(this == null){
            default
        }else{
            // Color.parseColor throws on malformed input, so "#ZZ" yields default.
            runCatching { Color.parseColor(this) }.getOrDefault(default)
        }
    }

    /**
     * 获取当前drawable
     */
    fun Int.getAsDrawable(): Drawable {
        return appContext.resources.getDrawable(this)
    }

    fun Int.getAsPixels(): Int {
        return appContext.resources.getDimensionPixelSize(this)
    }

    fun Number.dp2px(): Int {
        // With density 2.0, 4.dp2px() gives 8; toInt truncates fractions.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun Int.inflate(parent: ViewGroup?=null, attachToParent: Boolean=false ) =
        layoutInflater.inflate(this, parent,attachToParent)

    fun <T: View> ViewGroup.inflate(layout: Int, attachToParent: Boolean=false ): T {
        // When attachToParent is true, inflate returns this ViewGroup, so T must match its type.
        return layoutInflater.inflate(layout, this,attachToParent) as T
    }

    /**
     * 快速获取 owner 的 ViewModel
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit={}) : T{
        // Returns the owner's stored instance if one exists, so configLiveData runs again on each
        // call.
        val viewModel = ViewModelProvider(owner).get(T::class.java)
        configLiveData.invoke(viewModel)
        return viewModel
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit={}) : T{
        val viewModel = ViewModelProvider(this).get(T::class.java)
        configLiveData.invoke(viewModel)
        return viewModel
    }

}
