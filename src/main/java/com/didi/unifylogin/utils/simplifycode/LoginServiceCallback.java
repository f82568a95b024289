/*
 * Gives every passport answer the same screen handling. Loading is hidden first, and subclasses
 * handle the answers they understand through handleResponse. Answers they leave unhandled fall
 * back to the server's message or a generic error toast, and transport failures show a network
 * error.
 */
package com.didi.unifylogin.utils.simplifycode;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * A passport answer for a screen: hides its loading, lets handleResponse deal with the answer, and
 * shows the server's message for what it leaves unhandled (a generic one when there is none) and a
 * network message for failures.
 */
public abstract class LoginServiceCallback<T extends BaseResponse> implements RpcService.Callback<T> {
    private final ILoginBaseFragment view;

    public LoginServiceCallback(ILoginBaseFragment view) {
        this.view = view;
    }

    /** True when the answer is dealt with. */
    protected abstract boolean handleResponse(T response);

    @Override
    public void onSuccess(T response) {
        view.hideLoading();
        if (response == null) {
            // A null answer counts as a network failure, so the user sees the network message, and
            // hideLoading runs a second time there.
            onFailure(new IOException("empty answer"));
        } else if (!handleResponse(response)) {
            // An unhandled answer with a null or empty error shows the generic server toast;
            // otherwise the error text itself is shown.
            if (response.error == null || response.error.isEmpty()) {
                view.showToast(R.string.login_unify_server_error);
            } else {
                view.showError(response.error);
            }
        }
    }

    @Override
    public void onFailure(IOException exception) {
        view.hideLoading();
        view.showToast(R.string.login_unify_net_error);
    }
}
