/*
 * Runs one permission request for an activity and gives subclasses the screens around it. The
 * request is recorded in PermissionRequestState before the subclass's description is shown and
 * cleared after the answer, so the description and any dialog can read it. The description is a
 * tagged banner on the decor view, found again by that tag to hide it. Refusals use an
 * AlertDialog.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.text.PermissionRequestState

/**
 * Asks for a scene's permissions: granted at once, or after the system prompt (with the scene's
 * description shown meanwhile), goes to handlePermissionGranted, else to handlePermissionDenied.
 * The request in flight is kept in [PermissionRequestState] until it is answered.
 */
abstract class AbsPermission : PermissionServiceProvider.Checker {

    /**
     * Called after the request is recorded and before the system prompt. It may settle the request
     * itself through PermissionRequestState.getRequestCallback(), which skips the prompt.
     */
    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                         permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission)

    override fun request(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                         callback: PermissionServiceProvider.RequestCallback?) {
        // When every permission is already held, no state is recorded and no description is shown.
        // An empty permission list lands here too, as all() of nothing is true.
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        // Recorded first so that the description step, and any dialog it opens, can see this
        // request.
        val pending = PermissionRequestState.begin(permission, callback)
        performShowPermissionRequestDesc(activity, permission)
        // Only Pending's own callback sets answered, so this is true only if the description step
        // answered through the state's callback.
        if (pending.answered) {
            PermissionRequestState.end(pending)
            return
        }
        // Declared before it is assigned so the result lambda can unregister its own launcher; the
        // lambda runs only after launch, by which time the var is set.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // A launcher registered on the registry without a lifecycle owner stays until it is
        // unregistered. The nanoTime suffix keeps keys apart when the same request code is asked
        // for twice.
        launcher = activity.activityResultRegistry.register(
            "permission_" + permission.requestCode + "_" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher?.unregister()
            hidePermissionDesc(activity)
            // An empty map counts as denied; RequestMultiplePermissions gives one when the result
            // is cancelled. One refusal among several permissions also counts as denied.
            if (results.isNotEmpty() && results.values.all { it }) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                handlePermissionDenied(activity, callback, permission)
            }
            // Cleared after the handler, so the handler still sees the request in flight.
            PermissionRequestState.end(pending)
        }
        launcher.launch(arrayOf(*permission.string))
    }

    /**
     * Asks again: the system prompt while it may still be shown, else the app's settings page,
     * where the user can allow it (the callback is then not told).
     */
    fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                          callback: PermissionServiceProvider.RequestCallback?) {
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again, so in either case the settings page opens.
        if (permission.string.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            request(activity, permission, callback)
        } else {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)))
        }
    }

    /** Shows why the permission is asked for, as a banner on top of the page. */
    fun showPermissionDesc(activity: FragmentActivity, title: String, content: String) = banner(activity, "$title\n$content", 0)

    fun showPermissionDesc(activity: FragmentActivity, title: String, @DrawableRes icon: Int) = banner(activity, title, icon)

    fun hidePermissionDesc(activity: FragmentActivity) {
        // Searches only this activity's decor view; with no banner, nothing happens.
        val root = activity.window.decorView as ViewGroup
        root.findViewWithTag<TextView>(DESC_TAG)?.let { root.removeView(it) }
    }

    fun showPermissionDialog(activity: FragmentActivity, title: String, content: String, negativeText: String,
                             negativeListener: Runnable? = null, positiveText: String, positiveListener: Runnable) =
        dialog(activity, title, content, 0, negativeText, negativeListener, positiveText, positiveListener)

    fun showPermissionDialog(activity: FragmentActivity, title: String, @DrawableRes icon: Int, negativeText: String,
                             negativeListener: Runnable?, positiveText: String, positiveListener: Runnable) =
        dialog(activity, title, null, icon, negativeText, negativeListener, positiveText, positiveListener)

    private fun isGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) =
        permission.string.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    private fun banner(activity: FragmentActivity, text: String, @DrawableRes icon: Int) {
        // Any earlier banner is removed first, so at most one view carries DESC_TAG and hide finds
        // it.
        hidePermissionDesc(activity)
        // The icon, when not 0, sits left of the text; the padding is in pixels.
        val view = TextView(activity).apply {
            tag = DESC_TAG
            this.text = text
            setBackgroundColor(0xF2FFFFFF.toInt())
            setTextColor(0xFF333333.toInt())
            setPadding(32, 32, 32, 32)
            if (icon != 0) setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
        (activity.window.decorView as ViewGroup).addView(view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    private fun dialog(activity: FragmentActivity, title: String, content: String?, @DrawableRes icon: Int,
                       negativeText: String, negativeListener: Runnable?, positiveText: String, positiveListener: Runnable) {
        // Read when the dialog is built. A compulsive request in flight makes the dialog
        // impossible to dismiss by back or an outside tap; with no request in flight it can be
        // cancelled.
        val permission = PermissionRequestState.pendingPermission()
        AlertDialog.Builder(activity)
            .setTitle(title)
            .apply { if (content != null) setMessage(content) }
            .apply { if (icon != 0) setIcon(icon) }
            .setCancelable(permission?.isCompulsive != true)
            .setNegativeButton(negativeText) { _, _ -> negativeListener?.run() }
            .setPositiveButton(positiveText) { _, _ -> positiveListener.run() }
            .show()
    }

    private companion object {
        const val DESC_TAG = "permission_desc"
    }
}
