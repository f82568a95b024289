/*
 * Covers HomeSettingEntry: which settings page it opens, how driver info is saved and read back,
 * and how choices made on the two settings pages reach it. Stored values are keyed by the entry's
 * type number. A new entry with the same type (3, 5) reads what another wrote, and one with an
 * unused type (4) finds nothing. The application context keeps those stored values between entries
 * within a test.
 */
package com.didi.map.setting.sdk

import android.content.Intent
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.didi.map.setting.sdk.homeentry.HomeSettingEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeSettingEntryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun openSettingPageStartsTheSelectedPageForCodeOneAndTheNavigationPageOtherwise() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val entry = HomeSettingEntry(host, 7)

        // Code 1 opens the selected page and passes the entry's type, 7, as its extra.
        entry.openSettingPage(host, 1)
        val selected = shadowOf(host).nextStartedActivity
        assertEquals(MapSettingSelectedActivity::class.java.name, selected.component!!.className)
        assertEquals(7, selected.getIntExtra(MapSettingSelectedActivity.EXTRA_SETTING_TYPE, 0))

        // Any other code, here 2, opens the navigation page.
        entry.openSettingPage(host, 2)
        assertEquals(MapSettingNavigationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // With a null context nothing starts, so no further activity is queued.
        entry.openSettingPage(null, 1)
        assertNull(shadowOf(host).nextStartedActivity)
        controller.pause().stop().destroy()
    }

    @Test
    fun driverInfoIsCommittedAndReadBackByAnotherEntry() {
        val entry = HomeSettingEntry(context, 3)
        var changedType = -1
        // The callback receives the entry's type, so after the commit below it holds 3.
        entry.bindCallback { changedType = it }
        assertFalse(entry.isLoggedIn)

        // The null phone and null app version are read back as empty strings.
        entry.addExtraDriverInfo("Li", 1, null, "tok", 12, null)

        assertEquals(3, changedType)
        val again = HomeSettingEntry(context, 3)
        val driver = again.getSettingEntry().lastDriver()!!
        assertEquals("Li", driver.name)
        assertEquals("", driver.phone)
        assertEquals("", driver.appVersion)
        assertTrue(again.isLoggedIn)
        // Type 4 was never written, so its entry has no setting entry at all.
        assertNull(HomeSettingEntry(context, 4).getSettingEntry())
    }

    @Test
    fun choicesMadeOnTheSettingPagesAreWhatTheEntryReads() {
        val selectedPage = Robolectric.buildActivity(MapSettingSelectedActivity::class.java,
            Intent(context, MapSettingSelectedActivity::class.java).putExtra(MapSettingSelectedActivity.EXTRA_SETTING_TYPE, 5)).setup()
        val selected = selectedPage.get()
        // Reaches the RadioGroup as the second child of the page's root LinearLayout, so this
        // depends on that view order.
        val group = (selected.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0).let { (it as LinearLayout).getChildAt(1) as RadioGroup }
        (group.getChildAt(1) as RadioButton).performClick()
        // Choosing the second option (index 1) stores type 1 and closes the page.
        assertTrue(selected.isFinishing)
        selectedPage.pause().stop().destroy()

        val navigationPage = Robolectric.buildActivity(MapSettingNavigationActivity::class.java,
            Intent(context, MapSettingNavigationActivity::class.java).putExtra(MapSettingNavigationActivity.EXTRA_SETTING_TYPE, 5)).setup()
        val navigation = navigationPage.get()
        val root = (navigation.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as LinearLayout
        (root.getChildAt(2) as CheckBox).performClick()
        navigationPage.pause().stop().destroy()

        val entry = HomeSettingEntry(context, 5)
        assertEquals(1, entry.selectedType)
        assertTrue(entry.hasRouteFlag(2))
        assertFalse(entry.hasRouteFlag(1))
        assertFalse(entry.hasRouteFlag(0))
        // Flags are stored by name, so flag 1 set under "work" is not seen by hasFavoriteFlag,
        // while flag 4 under "favorite" is.
        SettingPreference(context, 5).setFlag("work", 1, true)
        SettingPreference(context, 5).setFlag("favorite", 4, true)
        assertFalse(entry.hasFavoriteFlag(1))
        assertTrue(entry.hasFavoriteFlag(4))
    }
}
