/*
 * Gson model of the sidebar driver card reply. data holds the driver part, the tool list and
 * banner_info, whose items are the banners. HomeDriverView takes the tool and banner item types
 * through its setters. isValid looks at the driver part alone, so tools or banners may still be
 * null in a card that counts as valid.
 */
package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** Reply of dInfo/index: the driver card of the sidebar (driver, medals, tools, banners). */
public class HomeDInfoResponse extends BaseNetResponse {

    @SerializedName("data")
    public HomeDriverData data;

    public static class HomeDriverData {
        @SerializedName("driver_info")
        public DriverInfo mDriverInfo;
        @SerializedName("tools")
        public List<HomeToolItem> mTools;
        /**
         * The banners sit one level down, in banner_info.items, so both bannerInfo and its items
         * can be null.
         */
        @SerializedName("banner_info")
        public BannerInfo bannerInfo;

        /** Usable only with the driver part present. */
        public boolean isValid() {
            // Example: a reply with tools and banners but no driver_info is not valid, while one
            // with only driver_info is.
            return mDriverInfo != null;
        }
    }

    public static class DriverInfo {
        @SerializedName("name")
        public String mName;
        @SerializedName("modify_driver_info_url")
        public String mModifyDriverInfoUrl;
        @SerializedName("phone")
        public String mDriverPhone;
        @SerializedName("medals")
        public List<String> mDriverMedals;
        @SerializedName("medals_url")
        public String mDriverMedalsUrl;
    }

    public static class HomeToolItem {
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;
    }

    public static class BannerInfo {
        @SerializedName("items")
        public List<HomeBannerItem> items;
    }

    public static class HomeBannerItem {
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        /**
         * Gson reads numbers in this map as Double.
         */
        @SerializedName("log_data")
        public Map<String, Object> logData;
        @SerializedName("imp_tracks")
        public List<String> impTracks;
    }

    /** A remark the driver sends from the card. */
    public static class HomeRemarkInfo {
        /**
         * Gson fills this from the key remark, not from the field name.
         */
        @SerializedName("remark")
        public String utilClickLittleRedDot;
        @SerializedName("extra_info")
        public String extraInfo;
    }
}
