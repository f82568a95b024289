/*
 * Uses the same builder pattern as CarStatusModel: an optional listener set first, with the
 * InterceptModel passed to build. CarStatusService calls the listener with the model's type and
 * the pressed button's event type and extra.
 */
package com.didi.sdk.business.core.carstatus.api.model

/** An intercept dialog to show and who hears its button events. */
class InterceptDialogParams private constructor(
    val interceptModel: InterceptModel,
    val eventListener: EventListener?
) {
    /** [code] is the intercept's type, [eventType] the pressed button's event. */
    fun interface EventListener {
        fun onEvent(code: Int, eventType: Int, extra: String?)
    }

    class Builder {
        private var listener: EventListener? = null

        fun setEventListener(listener: EventListener?) = apply { this.listener = listener }

        fun build(model: InterceptModel) = InterceptDialogParams(model, listener)
    }
}
