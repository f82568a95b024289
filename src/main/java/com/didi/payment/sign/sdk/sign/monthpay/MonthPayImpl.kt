/*
 * Opens password-free payment through HebeManager and then checks the signing result with the
 * server. A successful Hebe callback queries the result at once. If the user comes back to the
 * activity without that callback, needPoll is still set and onActivityResume polls the result
 * instead.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import android.app.Activity
import android.content.Context

import com.didi.payment.sign.sdk.open.callback.SignListener as SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.BasePayImpl
import com.didi.payment.sign.sdk.sign.ISignChannel
import com.xiaojukeji.finance.hebe.HebeManager
import com.xiaojukeji.finance.hebe.IHebeCallBack

/**
 * 开通无密支付
 */
class MonthPayImpl(context: Context?) : BasePayImpl(context), ISignChannel {

    private var needPoll = false

    init {
        // Writes the shared BasePayImpl timeout, so creating any instance changes it for every
        // user of BasePayImpl.
        BasePayImpl.timeout = 408
    }

    /**
     * Always reports the channel as available, with no install check.
     */
    override fun isInstalled(): Boolean {
        return true
    }

    override fun sign(param: SignParam, callback: SignCallback) {
        this.callback = callback
        needPoll = true
        // The constructor's context must be a non-null Activity, or this cast throws before Hebe
        // is opened.
        HebeManager.getInstance().openFreePwd(context as Activity, object : IHebeCallBack.FreePwdCallBack {
            override fun onSuccess() {
                needPoll = false
                querySignResult()
            }

            // Failure and cancel leave needPoll set, so the next onActivityResume still polls
            // once.
            override fun onFailure() { }
            override fun onCancel() { }
        })
    }

    override fun onActivityResult(resultCode: Int) {
    }

    override fun onActivityResume() {
        if (needPoll) {
            // Cleared before polling, so further resumes after one sign call do not poll again.
            needPoll = false
            pollSignResult()
        }
    }
}
