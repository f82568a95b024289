/*
 * Adapts caller-supplied providers into the JsBridge layer: registerParamsProvider wraps a
 * ParamsProvider so each params map it returns carries a token entry, and registerExtraParams
 * hands an ExtraParamsSupplier to BridgeRegistry. The helper keeps no reference to either, and its
 * single instance comes from Singletons.
 */
package com.kf.universal.base.webparams;

import android.content.Context;

import com.kf.universal.base.holder.BridgeRegistry;
import com.kf.universal.base.holder.JsBridge;
import com.kf.universal.base.singleton.Singletons;
import com.kf.universal.base.webparams.callback.ExtraParamsSupplier;
import com.kf.universal.base.webparams.callback.ParamsProvider;

import java.util.HashMap;

/**
 * JsBridge 框架持有公参相关的接口，自身不持有相关对象
 *
 */
public class WebParamsHelper {
    /**
     * The constructor is private; Singletons reaches it through reflection.
     */
    private WebParamsHelper() {
    }

    public static WebParamsHelper getInstance() {
        return Singletons.getInstance(WebParamsHelper.class);
    }

    public void registerParamsProvider(final ParamsProvider paramsProvider) {
        JsBridge.setLauncherFragment(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // The token is put first, so a token key in the user's map replaces it.
                params.put("token", getToken(context));
                HashMap<String, Object> userParams = paramsProvider == null ?
                        null : paramsProvider.getParams(context);
                if (userParams != null) {
                    params.putAll(userParams);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                // With no provider, the token is an empty string and the params map holds only
                // that token.
                return paramsProvider == null ? "" : paramsProvider.getToken(context);
            }
        });
    }

    public void registerExtraParams(ExtraParamsSupplier extraParamsSupplier) {
        BridgeRegistry.setActivityLauncher(extraParamsSupplier);
    }
}
