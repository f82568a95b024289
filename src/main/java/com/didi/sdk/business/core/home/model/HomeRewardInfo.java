/*
 * Gson model of the reward banner reply. Each Banner carries its display text, a jump target whose
 * kind is given by jump_url_type, and tracking data. A field is null when its key is missing.
 */
package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** Reply of dGetIndexActs/index: the reward banners of the home page. */
public class HomeRewardInfo extends BaseNetResponse {

    public static class Data {

        public static class Banner {
            @SerializedName("activity_id")
            public String activityId;
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;
            /**
             * How this address is opened depends on jumpUrlType.
             */
            @SerializedName("jump_url")
            public String jumpUrl;
            /** "h5" or "applets". */
            @SerializedName("jump_url_type")
            public String jumpUrlType;
            /**
             * Gson reads numbers in this map as Double.
             */
            @SerializedName("log_data")
            public Map<String, Object> logData;
            /**
             * A list of strings, the same type that ClickTrackReporter.report takes.
             */
            @SerializedName("click_tracks")
            public List<String> clickTracks;
        }
    }
}
