/*
 * The code-screen view that a BaseCodePresenter drives; to the common screen calls it adds the
 * typed code, error marking of the code field and the resend countdown.
 */
package com.didi.unifylogin.view.ability;

import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;

/**
 * A screen where the user types a code sent to them.
 */
public interface IVerifyCodeView extends ILoginBaseFragment {
    /** The code typed so far. */
    String getCode();

    /** 0: the code field shows an error; -1: it is cleared of it. */
    void showErrorCode(int state);

    void onCodeInvalid();

    /** Starts the wait before another code may be asked for. */
    void startCountDown();
}
