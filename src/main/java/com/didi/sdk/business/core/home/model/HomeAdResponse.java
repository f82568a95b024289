/*
 * Gson model of the popup reply. data.home_banner becomes a list of banner entries, and data or
 * the list stays null when the JSON leaves them out.
 */
package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Reply of dIndexPopup/index: the banners of the popup. */
public class HomeAdResponse extends BaseNetResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("home_banner")
        public ArrayList<HomeBannerResponse.Data> homeBanner;
    }
}
