/*
 * Keeps at most one bubble, held in a field: show adds it to the window manager of the application
 * context, and hide removes that same view. canShow gates show, and requestPermission opens the
 * settings page that grants what canShow checks.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.didi.sdk.business.api.DebugSwitch

/**
 * The assistant window itself: a small bubble drawn over other apps (it needs the "display over
 * other apps" permission). A tap on it brings the app back to the front.
 */
object AssistantWindowLauncher {

    private var bubble: View? = null

    @JvmStatic
    fun canShow(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun isShown(): Boolean = bubble != null

    /** Shows the bubble (once, fading in when asked); false when the permission is missing. */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, animate: Boolean = false): Boolean {
        if (!canShow(context)) return false
        // Already shown: nothing is added again and the call still counts as success.
        if (bubble != null) return true
        // The application context lets the bubble outlive the screen that asked for it.
        val app = context.applicationContext
        val view = TextView(app).apply {
            text = DebugSwitch.getInstance().appName
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CCFA6528"))
            setPadding(24, 16, 24, 16)
            setOnClickListener {
                // Without a launch intent a tap does nothing; NEW_TASK is needed to start an
                // activity from a non-activity context.
                app.packageManager.getLaunchIntentForPackage(app.packageName)?.let { intent ->
                    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
        // From Android O apps may only use TYPE_APPLICATION_OVERLAY for such windows; older
        // versions take TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        if (animate) {
            view.alpha = 0f
            view.animate().alpha(1f)
        }
        // Set only after addView returns, so an addView that throws leaves the state as not shown.
        bubble = view
        return true
    }

    @JvmStatic
    fun hide(context: Context) {
        val view = bubble ?: return
        // Cleared before removeView, so the bubble counts as hidden even if removal throws.
        bubble = null
        (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
    }

    /** Opens the system page where the driver allows drawing over other apps. */
    @JvmStatic
    fun requestPermission(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + context.packageName))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
