/*
 * A single TextView serving as the recommend view: the presenter pushes text and visibility into
 * it, and it keeps the presenter it was last given.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

/** The recommended passenger's title and text. */
class RecommendPsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs), IRecommendPsgView {
    private var mPresenter: RecommendPsgPresenter? = null

    init {
        // Hidden until the presenter reports a usable recommendation.
        visibility = GONE
    }

    override fun setRecommendInfo(info: RecommendPsgResponse.Data) {
        // Null parts are dropped before joining: title "A" with null content gives "A" with no
        // newline, and both null gives empty text.
        text = listOfNotNull(info.title, info.content).joinToString("\n")
    }

    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }

    override fun setPresenter(presenter: RecommendPsgPresenter?) {
        mPresenter = presenter
    }
}
