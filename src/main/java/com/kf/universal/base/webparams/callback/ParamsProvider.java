/*
 * Supplies a context-dependent parameter map and token; WebParamsHelper.registerParamsProvider
 * wraps it.
 */
package com.kf.universal.base.webparams.callback;

import android.content.Context;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}
