/*
 * Builds a DrawerLayout by hand, with the main content first and a 600-pixel start-gravity drawer
 * holding the home_drawer_content container, then hands both to SideBarDrawerController. Opening
 * adds a fragment tagged personal_center whose first text is filled from the server's driver_info
 * once the answer arrives. Closing hides that fragment instead of removing it, and the controller
 * still reports the back press as handled.
 */
package com.didi.sdk.business.core.home

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.component.widgets.sidebar.SideBarDrawerController
import com.didi.sdk.business.testutil.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SideBarTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun openingTheSidebarShowsTheDriverCardLoadedFromTheServerAndClosingHidesIt() {
        local.answer("""{"errno":0,"data":{"driver_info":{"name":"王师傅","phone":"138"},"tools":[{"name":"钱包"}]}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = R.id.home_drawer_content }
        val drawer = DrawerLayout(activity).apply {
            addView(FrameLayout(activity))
            // Gravity START makes this child the drawer; the first child stays the main content.
            addView(container, DrawerLayout.LayoutParams(600, DrawerLayout.LayoutParams.MATCH_PARENT, Gravity.START))
        }
        activity.setContentView(drawer)
        val controller = SideBarDrawerController(activity, drawer, container)
        controller.openSideBar()
        // Runs the transaction the open call queued, so findFragmentByTag can see the card.
        activity.supportFragmentManager.executePendingTransactions()
        val card = activity.supportFragmentManager.findFragmentByTag("personal_center")!!
        // The lambda re-reads the view each time, since the text is filled in only after the
        // answer arrives.
        val name = { ((card.requireView() as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as TextView }
        LocalServer.waitUntil { name().text.isNotEmpty() }
        // Name and phone are joined with two spaces.
        assertEquals("王师傅  138", name().text.toString())
        assertTrue(controller.sideBarShown)

        controller.closeSideBar()
        activity.supportFragmentManager.executePendingTransactions()
        // Closing hides the card fragment rather than removing it.
        assertTrue(card.isHidden)
        assertTrue(controller.handleBackPressed())
    }
}
