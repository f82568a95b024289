/*
 * Binds the voice assistant view to one lazily created recognition task. Page create attaches the
 * presenter, sets the normal look and logs the card as shown. Each tap reuses the task, sets the
 * listening look and starts a new recognition. The callbacks post to the main thread before
 * updating lastResult and the view. Page destroy cancels and releases the task and removes the
 * view's click handling.
 */
package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.peltelin.driver.order_serving.CurrentOrderHolder
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantShowType
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * The voice assistant card: shown (and tracked) with the page; a tap listens for [LISTEN_MILLIS]
 * and the card goes back to normal on a result, or abnormal on an error.
 */
class VoiceAssistantPresenter(context: Context) {
    private var mView: VoiceAssistantView? = null
    /**
     * Created on the first tap and kept for the page's life; null again after destroy.
     */
    private var task: IAssistantRecognizeTask? = null
    /**
     * Callbacks may arrive on the task's worker thread, so view and lastResult updates are posted
     * to the main looper.
     */
    private val main = Handler(Looper.getMainLooper())

    /** The last phrase heard. */
    var lastResult: String? = null
        private set

    fun setView(view: VoiceAssistantView) {
        mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
        mView?.showType(VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT)
        // The order id may be null when no order is current; it is passed on as it is.
        VoiceAssistantOmegaUtil.voiceAssistantCardShow(CurrentOrderHolder.getOrderInfo()?.mOrderId)
    }

    fun startListen() {
        // Because the task is reused, a second tap makes startAsr cancel the first run silently
        // before starting over.
        val t = task ?: VoiceAssistantHelper.createAssistantRecognizeTask(object : IAssistantRecognizeCallback {
            override fun onResult(text: String, hitWord: String?) = show(VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT, text)
            override fun onError(code: Int, message: String) = show(VoiceAssistantShowType.SHOW_TYPE_ABNORMAL, null)
            override fun onCancel() = show(VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT, null)
        }).also { task = it }
        // The listening look is set before the run starts, so an immediate no-audio error, which
        // arrives through a post, still ends in the abnormal look.
        mView?.showType(VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN)
        val oid = CurrentOrderHolder.getOrderInfo()?.mOrderId
        // Passes the current order id, possibly null, with the LISTEN_MILLIS listening time and an
        // empty phrase list.
        VoiceAssistantHelper.performStartAsr(t, System.currentTimeMillis(), oid, 0, LISTEN_MILLIS, 0, emptyList())
    }

    private fun show(type: Int, result: String?) {
        main.post {
            // A null result, from an error or cancel, keeps the previous lastResult instead of
            // clearing it.
            if (result != null) lastResult = result
            mView?.showType(type)
        }
    }

    fun onDestroyPage() {
        // Cancels without a cancel callback, then releases and drops the task; a later page
        // creates a new one on its first tap.
        VoiceAssistantHelper.performCancelTask(task, false)
        VoiceAssistantHelper.performRelease(task)
        task = null
        mView?.setPresenter(null)
    }

    companion object {
        /**
         * Listening time, in milliseconds, for each tap.
         */
        const val LISTEN_MILLIS = 5000
    }
}
