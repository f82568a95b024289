/*
 * Push listener, registered through the service annotation, that resets the configuration whenever
 * a push of message type 22 arrives.
 */
package com.didi.sdk.business.config.plugin;

import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.business.api.PushServiceProvider;
import com.didichuxing.foundation.service.annotation.ServiceRegistration;

@ServiceRegistration(target = PushServiceProvider.CommonPushListener.class)
public final class PluginConfigReset implements PushServiceProvider.CommonPushListener {

    @Override
    public void onReceived(final String message) throws Exception {
        // The message body is ignored, so every matching push triggers the same reset with a null
        // argument.
        ConfigManager.getInstance().getConfigReset().reset(null);
    }

    @Override
    public int getTargetMsgType() {
        return 22;
    }
}
