/*
 * Holds the view given by setView. Page create attaches this presenter to the view and page
 * destroy detaches it. showRecommend turns a reply into text and visibility on the view.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView

/** Shows a recommended passenger while the page lives; hidden when there is none. */
class RecommendPsgPresenter(context: Context) {
    private var mView: IRecommendPsgView? = null

    fun setView(view: IRecommendPsgView) {
        mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun onDestroyPage() {
        mView?.setPresenter(null)
    }

    fun showRecommend(response: RecommendPsgResponse?) {
        val data = response?.data
        // A null reply, a non-zero errno or a missing data block each hide the view; errno 0 with
        // data null still gives GONE.
        if (response == null || response.errno != 0 || data == null) {
            mView?.setViewVisible(View.GONE)
            return
        }
        // The text is filled in before the view turns visible.
        mView?.setRecommendInfo(data)
        mView?.setViewVisible(View.VISIBLE)
    }
}
