/*
 * A TextView whose click starts listening through the attached presenter, and whose activated and
 * enabled states follow the show type.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter

/** The voice assistant's entry card: a tap starts listening; its look follows the show type. */
class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    @VoiceAssistantShowType
    var showType = VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT
        private set

    fun setPresenter(presenter: VoiceAssistantPresenter?) {
        // A null presenter removes the click listener, so after page destroy a tap starts nothing.
        setOnClickListener(presenter?.let { p -> OnClickListener { p.startListen() } })
    }

    fun showType(@VoiceAssistantShowType type: Int) {
        showType = type
        isActivated = type == VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN
        // A disabled view receives no clicks, so while the abnormal type is shown a tap starts
        // nothing until another show type enables it.
        isEnabled = type != VoiceAssistantShowType.SHOW_TYPE_ABNORMAL
    }
}
