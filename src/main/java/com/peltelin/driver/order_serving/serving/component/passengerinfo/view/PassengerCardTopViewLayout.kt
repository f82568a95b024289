/*
 * Builds the passenger card's top section in code. Five child views are created with the layout,
 * stacked vertically and exposed as properties. setPresenter then hands all five to the passenger
 * card presenter, which wires them to their own presenters.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/** The top of the passenger card: its five parts, handed to the presenter's children. */
class PassengerCardTopViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val subPassengerView = SubPassengerInfoView(context)
    val recommendPsgView = RecommendPsgView(context)
    val sceneCardView = SceneCardView(context)
    val voiceAssistantView = VoiceAssistantView(context)
    val arriveView = ArriveStopoverPointView(context)

    init {
        orientation = VERTICAL
        // Stacking fixes the on-screen order, sub-passengers first and the stopover entry last.
        // Four children start GONE in their own init blocks, while the voice assistant card starts
        // visible.
        listOf(subPassengerView, recommendPsgView, sceneCardView, voiceAssistantView, arriveView).forEach { addView(it) }
    }

    fun setPresenter(presenter: PassengerCardTopPresenter) {
        // The argument order (recommend, scene card, sub-passenger, voice, arrive) differs from
        // the stacking order and must match the presenter's parameter list.
        presenter.setAllPresenterByView(recommendPsgView, sceneCardView, subPassengerView, voiceAssistantView, arriveView)
    }
}
