/*
 * Holds the view given by setView, attaching itself on page create and detaching on destroy. The
 * view shows or hides itself by that attachment alone.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView

/** Drives the "arrived at the stopover" entry of the page. */
class ArriveStopoverPointPresenter(context: Context) {
    private var mView: ArriveStopoverPointView? = null

    fun setView(view: ArriveStopoverPointView) {
        mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun onDestroyPage() {
        mView?.setPresenter(null)
    }
}
