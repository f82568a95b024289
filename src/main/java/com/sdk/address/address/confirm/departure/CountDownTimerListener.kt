/*
 * Defines the button-side callbacks: updateButtonText during the countdown, onFinish at its end,
 * and resetButtonText to restore the label.
 */
package com.sdk.address.address.confirm.departure

/**
 * The pickup-confirm button that DepartureCountDownTimer counts down on.
 */
interface CountDownTimerListener {
    fun updateButtonText(text: String)

    fun onFinish()

    fun resetButtonText()
}
