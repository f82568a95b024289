/*
 * A TextView whose visibility follows whether a presenter is attached; it is hidden from
 * construction until one arrives.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

/** The "arrived at the stopover" entry; shown only while a presenter drives it. */
class ArriveStopoverPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var mPresenter: ArriveStopoverPointPresenter? = null

    init {
        visibility = GONE
    }

    fun setPresenter(presenter: ArriveStopoverPointPresenter?) {
        mPresenter = presenter
        // Null, passed on page destroy, hides the entry again, so it is visible only between
        // create and destroy.
        visibility = if (presenter == null) GONE else VISIBLE
    }
}
