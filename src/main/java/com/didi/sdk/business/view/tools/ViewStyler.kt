/*
 * Styles a view as a dialog button. It sets a mutated copy of a drawable as the background with
 * the given corner radius, and makes a TextView's text bold or normal.
 */
package com.didi.sdk.business.view.tools

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Gives a dialog button its look: the background shape with the given corner radius, and bold
 * text for the highlighted (main) button.
 */
object ViewStyler {

    @JvmStatic
    fun applyStyle(view: View?, @DrawableRes backgroundRes: Int, isHighLightBtn: Boolean, cornerRadiusDp: Int) {
        if (view == null) return
        // mutate() keeps the radius change from reaching other users of the same drawable
        // resource.
        val background = ContextCompat.getDrawable(view.context, backgroundRes)?.mutate()
        (background as? GradientDrawable)?.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp.toFloat(), view.resources.displayMetrics
        )
        // Only a GradientDrawable got the radius above. For example, 8 dp at density 2.0 becomes
        // 16 px. Any other drawable is set unchanged.
        view.background = background
        (view as? TextView)?.setTypeface(null, if (isHighLightBtn) Typeface.BOLD else Typeface.NORMAL)
    }
}
