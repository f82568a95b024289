/*
 * Base for code-screen presenters. It keeps the view, the context and the view's messenger, which
 * is read once at construction, and offers setCodeType to record the server's code type there.
 * Subclasses supply the three actions.
 */
package com.didi.unifylogin.mfa

import android.content.Context
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.base.presenter.ILoginBasePresenter
import com.didi.unifylogin.view.ability.IVerifyCodeView

/**
 * A presenter of a code screen: it asks for a code (requestSms), checks the typed one
 * (nextOperate) and answers "no code came" (notReceiveCode), within the screen's sign-in flow.
 */
abstract class BaseCodePresenter(view: IVerifyCodeView, context: Context) : ILoginBasePresenter {
    protected val mView: IVerifyCodeView = view
    protected val mContext: Context = context
    protected val messenger: FragmentMessenger = view.messenger

    /** How the last code was sent, as the server said. */
    protected fun setCodeType(codeType: Int) {
        // This writes through to the shared messenger, so other screens of the flow see the value.
        messenger.codeType = codeType
    }

    abstract fun nextOperate()

    abstract fun notReceiveCode()

    abstract fun requestSms(codeType: Int)
}
