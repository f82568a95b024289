/*
 * Registers lifecycle callbacks on apply and greys each newly created activity whose class is not
 * listed in whitePage.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/**
 * Greys each activity's window by drawing its decor view through a zero-saturation colour filter.
 */
class NormalGreyStyleStrategy : GreyStyleStrategy {

    override var whitePage: List<String> = emptyList()

    override fun apply(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only activities created after apply are hooked; ones already open stay in colour.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hookActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun hookActivity(activity: Activity) {
        val cls = activity.javaClass
        // An entry may be either the full class name or the simple name.
        if (cls.name in whitePage || cls.simpleName in whitePage) return
        // Saturation 0 maps every colour to its grey luminance.
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        // A hardware layer drawn with this paint passes the whole decor view, and so every child
        // view, through the filter.
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
