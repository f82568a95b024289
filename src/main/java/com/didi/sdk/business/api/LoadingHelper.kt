/*
 * Singleton that keeps at most one loading Dialog. show and hide post their work through
 * NetManager.post, so building and dismissing the dialog run in the order they were posted. A new
 * show dismisses the old dialog first. The set activity is held weakly, so the helper does not
 * keep it in memory.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import com.didi.sdk.tools.utils.NetManager
import java.lang.ref.WeakReference

/** A modal loading spinner over an activity: the one given, else the one set, else the top activity. */
class LoadingHelper private constructor() {
    private var activity: WeakReference<Activity>? = null
    private var dialog: Dialog? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity?.let { WeakReference(it) }
    }

    fun show() = show(null, false)

    fun showLoading() = show()

    fun show(activity: Activity?, cancelable: Boolean) {
        NetManager.post {
            val host = activity ?: this.activity?.get() ?: TopActivityTracker.getInstance().getTopActivity()
            // With no host, or a host that is finishing, the request is dropped and any current
            // dialog stays.
            if (host == null || host.isFinishing) return@post
            dismissNow()
            dialog = Dialog(host).apply {
                setContentView(ProgressBar(host))
                setCancelable(cancelable)
                show()
            }
        }
    }

    /**
     * Reads the dialog directly rather than through a post, so it can still be false just after
     * show, until the posted work runs.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    fun hide() = NetManager.post { dismissNow() }

    /**
     * The activity argument is ignored; every hide dismisses the one dialog.
     */
    fun hide(activity: Activity?) = hide()

    fun hideLoading() = hide()

    fun dismiss() = hide()

    private fun dismissNow() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }

    companion object {
        private val theInstance = LoadingHelper()

        @JvmStatic
        fun getInstance() = theInstance

        @JvmStatic
        fun get() = theInstance
    }
}
