/*
 * The host comes from AppSettings alone and is read afresh on each call.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.AppSettings;

/**
 * Where the wallet API is served.
 */
public class WalletApiHostProvider {

    /** The wallet API host (setting "wallet_api_host"); "" when none is set. */
    public static String getApiHost(Context context) {
        return AppSettings.get("wallet_api_host");
    }
}
