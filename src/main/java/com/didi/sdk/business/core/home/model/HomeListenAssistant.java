/*
 * Gson model of the listen assistant reply, which adds only the nested switch type to the base
 * response.
 */
package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** Reply of the order-broadcast (listen assistant) info request. */
public class HomeListenAssistant extends BaseNetResponse {

    /** One switch of the listen assistant, sent back in dUpdateDriverFeature. */
    public static class ButtonStatusInfo {
        /**
         * Stays 0 when the JSON has no status.
         */
        @SerializedName("status")
        public int status;
    }
}
