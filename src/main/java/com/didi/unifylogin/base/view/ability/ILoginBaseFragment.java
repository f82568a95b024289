/*
 * The view side that a sign-in presenter drives: the flow state plus loading, error and toast
 * feedback, which LoginServiceCallback uses.
 */
package com.didi.unifylogin.base.view.ability;

import com.didi.unifylogin.base.model.FragmentMessenger;

/**
 * What every sign-in screen offers its presenter.
 */
public interface ILoginBaseFragment {
    /** The state of the sign-in flow this screen is part of. */
    FragmentMessenger getMessenger();

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void showToast(int resId);
}
