/*
 * Shows three dialogs built on the HH base class and checks what each fills in. The bottom dialog
 * sets title, buttons and custom view and reports the tapped index. The notice dialog scrolls its
 * content and colours its only button. The intercept dialog hides its message, hands itself to its
 * init callback and closes when recreated. Each test instance builds its own activity, and show
 * idles the main looper so the fragment's view exists.
 */
package com.didi.sdk.business.view

import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.CustomView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.view.customview.view.InterceptEndOffCustomView
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.notice.NoticeDialogFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HHDialogsTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    private fun show(dialog: DialogFragment): View {
        // Every dialog goes under the tag "d", which the recreation check looks up.
        dialog.show(activity.supportFragmentManager, "d")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)

    @Test
    fun bottomDialogShowsInfoWithCustomViewAndReportsTheClickedButton() {
        val info = DialogInfo(
            title = "收车提醒", content = "确认收车？",
            buttons = listOf(DialogButtonInfo("取消"), DialogButtonInfo("收车", is_highlight = true)),
            customView = CustomView(1, """{"title":"今日流水","content":"¥120","button_text":"查看"}""")
        )
        val clicks = mutableListOf<Int>()
        // The listener gets the index in the buttons list, so the highlighted second button
        // reports 1.
        info.buttonClickListener = DialogInfo.OnButtonClickListener { index, _ -> clicks += index }
        val dialog = HHDialogFactory().create(info)
        val root = show(dialog)
        assertEquals("收车提醒", text(root, R.id.title).text.toString())
        assertEquals("收车", text(root, R.id.second_button).text.toString())
        // The highlighted button gets white text; the other button is styled as normal.
        assertEquals(android.graphics.Color.WHITE, text(root, R.id.second_button).currentTextColor)
        val custom = root.findViewById<LinearLayout>(R.id.mLl_custom).getChildAt(0) as InterceptEndOffCustomView
        assertEquals("¥120", (custom.getChildAt(1) as TextView).text.toString())

        text(root, R.id.second_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click dismisses first and then reports the index, so the dialog is gone and 1 is
        // recorded.
        assertEquals(listOf(1), clicks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun noticeDialogScrollsItsContentAndColoursTheHighlightedButton() {
        // One button only, so the second button view is hidden.
        val info = DialogInfo("公告", "很长的内容", listOf(DialogButtonInfo("知道了", is_highlight = true)))
        val root = show(NoticeDialogFactory().create(info))
        assertTrue(text(root, R.id.content).movementMethod is ScrollingMovementMethod)
        // The highlighted button takes its colour from DebugSwitch's highlightColor.
        assertEquals(DebugSwitch.getInstance().highlightColor, text(root, R.id.first_button).currentTextColor)
        assertEquals(View.GONE, text(root, R.id.second_button).visibility)
    }

    @Test
    fun interceptDialogHidesTheMessageAndHandsItselfToTheCallback() {
        val dialog = InterceptDialogWithCheckBox(DialogInfo("拦截", "不显示", listOf(DialogButtonInfo("好"))))
        val inited = mutableListOf<InterceptDialogWithCheckBox>()
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) { inited += dialog }
        })
        val root = show(dialog)
        assertSame(dialog, inited.single())
        assertEquals(View.GONE, text(root, R.id.content).visibility)
        // With the message hidden, the button row has no top margin.
        assertEquals(0, (root.findViewById<View>(R.id.ll_buttons).layoutParams as LinearLayout.LayoutParams).topMargin)

        // Recreated (say on rotation) without its info and callback, the dialog closes.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Without its info and callback after recreation, the dialog dismisses itself and "d" is
        // gone.
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("d"))
    }
}
