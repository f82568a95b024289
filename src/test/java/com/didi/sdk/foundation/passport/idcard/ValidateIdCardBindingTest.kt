/*
 * Checks the view binding for the id-card layout. Inflating with attach set to true adds the root
 * as the parent's first child, and each binding field points to the view with the matching id.
 * Binding a view that lacks these views throws a NullPointerException naming the missing id.
 */
package com.didi.sdk.foundation.passport.idcard

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.didi.sdk.foundation.passport.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValidateIdCardBindingTest {
    @Test
    fun inflateGivesEachViewOfTheLayout_bindNamesAMissingOne() {
        val app = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(app)
        val binding = ValidateIdCardBinding.inflate(LayoutInflater.from(app), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        // Each position in the id list lines up with the field at the same position in the second
        // list.
        assertEquals(listOf(R.id.et_id_num, R.id.iv_back, R.id.tv_next, R.id.tv_title, R.id.v_divider),
            listOf(binding.idNumber, binding.backButton, binding.nextButton, binding.titleText, binding.divider).map { it.id })
        // An empty FrameLayout has none of the views; the message names et_id_num, the first one
        // looked up.
        val error = assertThrows(NullPointerException::class.java) { ValidateIdCardBinding.bind(FrameLayout(app)) }
        assertTrue(error.message, error.message!!.endsWith("id/et_id_num"))
    }
}
