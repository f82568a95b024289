/*
 * A TextView listing one order id per line for the co-riders; an empty list hides it.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/** Lists the other passengers' orders; hidden when there are none. */
class SubPassengerInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        visibility = GONE
    }

    fun showSubPassengers(orders: List<NOrderInfo>) {
        visibility = if (orders.isEmpty()) GONE else VISIBLE
        // A null order id becomes an empty line rather than being skipped.
        text = orders.joinToString("\n") { it.mOrderId.orEmpty() }
    }
}
