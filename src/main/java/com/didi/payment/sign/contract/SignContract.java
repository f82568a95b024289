/*
 * Declares the two contracts of the sign flow. SignView holds the screen operations: toasts, error
 * and loading dialogs, rendering a SignStatus, and opening URLs. SignCallback holds the hooks that
 * receive cancel flags, error numbers, statuses, auto-pay info with its flag, sign info with a
 * status, and a channel ISignResultCallback.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.ISignResultCallback;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.sdk.server.bean.SignStatus;

public interface SignContract {

    interface SignView {
        void showToast(String toast);

        void showError(String msg);

        void showLoading(String msg);

        void dismissDialog();

        Context getContext();

        FragmentActivity getActivity();

        void renderSignStatus(SignStatus status);

        void openUrl(String url);

        void openUrlAndClose(String url, boolean isWxChannel);
    }

    interface SignCallback {
        void onCancel(int flag);

        void onError(int errno);

        void onStatus(int status);

        void onAutoPayInfo(AutoPayInfo info, boolean autoPayFlag);

        void onSignInfo(SignInfo info, int status);

        void onChannel(ISignResultCallback callback);
    }
}
