/*
 * Adds SFCUnavailableFragment to a FragmentActivity and feeds it from two shared sources. The
 * notice text in HomeApiManager's user info fills the page, and HomeContainerManager's title-bar
 * height sets the top margin of topSpace. Once the fragment is removed, a new height must no
 * longer reach its old view.
 */
package com.didi.sdk.business.core.sfc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeApiManager
import com.didi.sdk.business.core.home.api.model.HomeUserInfo
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SFCUnavailableFragmentTest {

    @Test
    fun showsServerNoticeAndFollowsTitleBarHeight() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SFCUnavailableFragment.newInstance()
        // commitNow makes the view exist before any update is pushed.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The notice carries only text, and the button stays hidden.
        HomeApiManager.instance.updateUserInfo(HomeUserInfo(HomeUserInfo.Notice("顺风车暂未开放")))
        HomeContainerManager.onTitleBarHeightChanged(120)
        // Idling delivers posted updates before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        assertEquals("顺风车暂未开放", root.findViewById<TextView>(R.id.text).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.button).visibility)
        val topSpace = root.findViewById<View>(R.id.topSpace)
        // The title-bar height is used unchanged as the top margin: 120 in gives 120 out.
        assertEquals(120, (topSpace.layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        // Once the view is gone the fragment no longer listens to the title bar.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // topSpace keeps 120, because the removed fragment's view no longer reacts.
        HomeContainerManager.onTitleBarHeightChanged(40)
        assertEquals(120, (topSpace.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}
