/*
 * A TextView acting as the scene card. It is hidden at first, starts the fetch for the current
 * order when given a presenter, and renders the card's title and content once data arrives.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.peltelin.driver.order_serving.CurrentOrderHolder
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The scene card: its title and text; once it has a presenter it loads the current order's card. */
class SceneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs), ISceneCardView {

    init {
        visibility = GONE
    }

    override fun setPresenter(presenter: SceneCardPresenter) {
        // Nothing is requested when there is no current order or its id is null; the presenter
        // itself is not kept.
        CurrentOrderHolder.getOrderInfo()?.mOrderId?.let { presenter.getSceneCardInfo(it) }
    }

    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }

    override fun setSceneCardInfo(data: SceneCardResponse.Data?) {
        val card = data?.rightCard
        // Null data, a null rightCard or null fields each shorten the text, down to an empty
        // string.
        text = listOfNotNull(card?.title, card?.content).joinToString("\n")
    }
}
