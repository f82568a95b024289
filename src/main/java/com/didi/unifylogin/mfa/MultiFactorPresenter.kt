/*
 * Runs the SMS step of multi-factor login, sending a code to the messenger's phone and then
 * checking the code the user typed. requestSms sends the code through UnifyModel and, on success,
 * stores the code type, prompt and voice support and starts the view's countdown. nextOperate
 * sends the typed code along with the stored uid, scene and country code. Both requests use the
 * messenger token and country code, and each reply is routed by errno inside a
 * LoginServiceCallback bound to the view.
 */
package com.didi.unifylogin.mfa

import android.content.Context
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.api.LoginConfig
import com.didi.unifylogin.base.model.UnifyModel
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didi.unifylogin.store.LoginStore
import com.didi.unifylogin.utils.PhoneUtils
import com.didi.unifylogin.utils.Tracker
import com.didi.unifylogin.utils.simplifycode.LoginServiceCallback
import com.didi.unifylogin.view.ability.IVerifyCodeView

class MultiFactorPresenter constructor(view: IVerifyCodeView, context: Context) : BaseCodePresenter(view, context) {

    override fun nextOperate() {
        mView.showLoading(mContext.getString(R.string.login_unify_code_verifying))
        // The typed code is stored on messenger before the request goes out, so it is kept
        // whatever the result.
        messenger.code = mView.code
        val param = CommonVerifyParam(mContext, messenger.token)

        param.uid = LoginStore.getInstance().uid
        param.scene = messenger.getScene()
        param.countryCode = messenger.getCountryCode()
        param.code = mView.code
        val model = UnifyModel.getInstance(mContext)
        model.verifyCode(param, object : LoginServiceCallback<BaseResponse>(mView) {
            override fun handleResponse(response: BaseResponse): Boolean {
                val event = Tracker("pub_passport_mfa_sms_result_sw")
                event.put("error", response.errno).track()
                // Each verify result is tracked with its errno before branching, so failures are
                // recorded as well as successes.
                when (response.errno) {
                    0 -> {
                        mView.showToast(R.string.login_unify_verify_success)
                        mView.showErrorCode(-1)
                        return true
                    }
                    // This errno shows the server's own message and marks the entered code invalid
                    // on the view.
                    41073 -> {
                        mView.showError(response.error)
                        mView.onCodeInvalid()
                        return true
                    }
                    else -> {
                        // Any other errno sets error code 0 and returns false, unlike the two
                        // branches above.
                        mView.showErrorCode(0)
                        return false
                    }
                }
            }
        })
    }

    override fun notReceiveCode() {

    }

    override fun requestSms(codeType: Int) {
        val param = MfaCodeMtParam(mContext, messenger.token)
        param.smsSendType = 0
        param.uid = LoginStore.getInstance().uid
        param.countryCode = messenger.getCountryCode()
        // The phone goes in exactly one field: encrypted through PhoneUtils when encryption is
        // enabled, plain otherwise.
        if (LoginConfig.isEncryptEnabled()) {
            param.encryptedPhone = PhoneUtils.encrypt(mContext, messenger.getPhone())
        } else {
            param.phone = messenger.getPhone()
        }
        val model = UnifyModel.getInstance(mContext)
        model.sendSmsCode(param, object : LoginServiceCallback<CodeMtResponse>(mView) {
            override fun handleResponse(response: CodeMtResponse): Boolean {
                when (response.errno) {
                    0 -> {
                        // These reply fields are copied to messenger only when errno is 0, so a
                        // failed send leaves the earlier values in place.
                        setCodeType(response.code_type)
                        messenger.prompt = response.prompt
                        messenger.voiceSupport = response.voiceSupport
                        mView.startCountDown()
                        mView.showToast(R.string.login_unify_send_sms_code_success)
                        return true
                    }
                    else -> {
                        // A failed send does not start the countdown and only sets error code 0.
                        mView.showErrorCode(0)
                        return false
                    }
                }
            }
        })
    }


}
