/*
 * Runs three widgets under Robolectric: a dialog fragment configured through DialogConfig, the
 * grey-skin manager that greys activities by a stored flag, and the scene prompt view's switch
 * between loading and error states. The grey-skin test reuses one request object across two init
 * calls. After the first init it reads the callback the manager left on that request and uses it
 * to turn the flag off. Pages are then hooked by hand to see how the manager treats the flag and
 * the white list.
 */
package com.didi.sdk.tools.widgets

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.keyreport.R as KR
import com.didi.sdk.keyreport.ui.widge.ScenePromptView
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment.DialogConfig
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Two separate activity classes let the white list name one by class name and leave the other
     * greyed.
     */
    class Page : FragmentActivity()
    class WhitePage : FragmentActivity()

    @Test
    fun configuredDialogIsCentredSizedAndHandsBackToItsListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var backs = 0
        val dialog = SimpleBaseDialogFragment()
        dialog.setConfig(DialogConfig.build {
            dialogDirection = DialogConfig.DialogDirection.CENTER
            width = 300; height = 200; isCancelable = false
            backListener = { backs++; true }
        })
        dialog.show(activity.supportFragmentManager, "d")
        /**
         * Idling the main looper runs the fragment transaction, so the dialog and its window exist
         * before the checks.
         */
        shadowOf(activity.mainLooper).idle()
        val window = dialog.dialog!!.window!!
        assertEquals(Gravity.CENTER, window.attributes.gravity)
        assertEquals(300 to 200, window.attributes.width to window.attributes.height)
        assertEquals(R.style.HHCommonCenterNoticeDialogAnimStyle, window.attributes.windowAnimations)
        /**
         * With isCancelable false and a back listener that returns true, the back key is counted
         * once and the dialog stays showing.
         */
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, backs)
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun greySkinFollowsTheStoredFlagAndSparesWhitePages() {
        // The flag is mutable and starts true, so a later write of false through setGreyFlag can
        // be seen.
        val storage = object : GreyStyleFlagStorage {
            var flag = true
            override val isGreyFlag get() = flag
            override fun setGreyFlag(flag: Boolean) { this.flag = flag }
        }
        val request = object : GreyStyleFlagRequest() {}
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), request, storage, listOf(WhitePage::class.java.name))
        val grey = Robolectric.buildActivity(Page::class.java).setup().get()
        val white = Robolectric.buildActivity(WhitePage::class.java).setup().get()
        // A hardware layer on the decor view marks a greyed page, and the white-listed page keeps
        // none.
        assertEquals(View.LAYER_TYPE_HARDWARE, grey.window.decorView.layerType)
        assertEquals(View.LAYER_TYPE_NONE, white.window.decorView.layerType)
        // init left a callback on the request, and calling onDisabled is expected to store false.
        request.callback!!.onDisabled()
        assertFalse(storage.isGreyFlag)
        // This activity is only created, and its layer is cleared by hand so that hookActivity
        // alone decides the result.
        val later = Robolectric.buildActivity(Page::class.java).create().get()
        later.window.decorView.setLayerType(View.LAYER_TYPE_NONE, null)
        GreyStyleManager.hookActivity(later)
        // With the stored flag now false, hooking leaves the layer untouched.
        assertEquals(View.LAYER_TYPE_NONE, later.window.decorView.layerType)
        // An empty white list spares no page.
        val greyOn = object : GreyStyleFlagStorage {
            override val isGreyFlag = true
            override fun setGreyFlag(flag: Boolean) {}
        }
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), request, greyOn, emptyList())
        GreyStyleManager.hookActivity(later)
        assertEquals(View.LAYER_TYPE_HARDWARE, later.window.decorView.layerType)
    }

    @Test
    fun scenePromptSwitchesBetweenLoadingAndError() {
        val view = ScenePromptView(RuntimeEnvironment.getApplication())
        val loading = TextView(view.context)
        view.setLoadingView(loading)
        var retried = false
        view.setRetryClickListener { retried = true }
        // With showRetrySummary false, both the summary and the loading view are hidden, yet the
        // retry button still reaches the listener.
        view.showErrorView(showRetrySummary = false)
        assertEquals(View.GONE, view.findViewById<View>(KR.id.scene_prompt_loading_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(KR.id.scene_prompt_error_summary_view).visibility)
        assertTrue(view.findViewById<View>(KR.id.scene_prompt_error_retry_btn).performClick() && retried)
        view.showLoadingView()
        assertEquals(View.GONE, view.findViewById<View>(KR.id.scene_prompt_error_view).visibility)
        // A non-null parent shows the supplied loading view was put back into the prompt.
        assertNotNull(loading.parent)
    }
}
