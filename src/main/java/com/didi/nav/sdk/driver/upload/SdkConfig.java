/*
 * Holds the upload settings as one object that is filled in through the nested ConfigBuilder. A
 * caller chains the builder's with... setters, each storing one value and returning the same
 * builder, and then calls build(). The constructor copies each of the 25 builder fields into the
 * matching SdkConfig field. Those fields cover app and device identity, the user, retry and
 * timeout limits, packet byte bounds, the id and code lists with their ratio, and location and
 * device state. Nothing is checked or converted on the way.
 */
package com.didi.nav.sdk.driver.upload;

import java.util.List;

/**
 * Fields are written only by the constructor. platform is the one field not taken from the
 * builder, so in every instance it holds "Android".
 */
public class SdkConfig {
    /**
     * sdk 版本号
     */
    private int sdkVersion;
    /**
     * 平台
     */
    private String platform = "Android";

    // 设备信息
    /**
     * 应用版本
     */
    private String appVersion;
    /**
     * 设备id
     */
    private String deviceId;

    // 应用信息
    /**
     * 应用名
     */
    private String appName;
    /**
     * 应用渠道
     */
    private String channel;


    // 用户信息
    /**
     * 用户token
     */
    private String token;
    /**
     * 用户id
     */
    private String userId;


    // 业务相关
    /**
     * 开始运行时间
     */
    private long startTime;


    // 上传器相关
    /**
     * 上传失败重试次数
     */
    private int retryCount;
    /**
     * 网络请求超时时长
     */
    private long timeoutMs;


    // pack
    /**
     * 请求包最少包含数据
     */
    private long minBytes;
    /**
     * 最大包数据
     */
    private long maxBytes;


    // 抽稀
    /**
     * id 列表
     */
    private List<Integer> idList;
    /**
     * code 列表
     */
    private List<Integer> codeList;
    /**
     * 抽稀比例
     */
    private float ratio;

    // 位置相关
    private double latitude;
    private double longitude;
    private float accuracy;
    private float speed;

    /**
     * The builder has no defaults, so any String field left unset, such as city, stays null. Any
     * int field left unset, such as batteryLevel, stays 0.
     */
    private String city;
    private String region;
    private int batteryLevel;
    private int networkCode;
    private String carrier;
    private String model;

    /**
     * Copies every builder field by plain assignment. Later with... calls on the same builder
     * therefore do not change this object, except through the two shared lists.
     */
    public SdkConfig(ConfigBuilder builder) {
        this.appVersion = builder.appVersion;
        this.deviceId = builder.deviceId;
        this.sdkVersion = builder.sdkVersion;

        this.appName = builder.appName;
        this.channel = builder.channel;

        this.token = builder.token;
        this.userId = builder.userId;

        this.startTime = builder.startTime;

        // retryCount and timeoutMs are taken as given. A builder that never called withRetryCount
        // or withTimeoutMs yields 0 for both.
        this.retryCount = builder.retryCount;
        this.timeoutMs = builder.timeoutMs;

        // minBytes and maxBytes are not compared. A builder with minBytes 2048 and maxBytes 1024
        // produces a config holding exactly those values.
        this.maxBytes = builder.maxBytes;
        this.minBytes = builder.minBytes;

        // The lists are stored by reference, not copied. Adding to the List passed to withIdList
        // after build() changes what this config holds. Two configs built from one builder share
        // the same list objects.
        this.idList = builder.idList;
        this.codeList = builder.codeList;
        this.ratio = builder.ratio;

        // Position values pass through unchanged. An untouched builder leaves latitude and
        // longitude at 0.0, which cannot be told apart from a real zero coordinate.
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.accuracy = builder.accuracy;
        this.speed = builder.speed;

        this.city = builder.city;
        this.region = builder.region;
        this.batteryLevel = builder.batteryLevel;
        this.networkCode = builder.networkCode;
        this.carrier = builder.carrier;
        this.model = builder.model;
    }


    /**
     * Collects values before an SdkConfig exists. Every field starts at the Java default (null, 0
     * or 0.0), and only the with... methods change it.
     */
    public static class ConfigBuilder {
        private int sdkVersion;
        private String appVersion;
        private String deviceId;
        private String appName;
        private String channel;
        private String token;
        private String userId;

        private long startTime;

        private int retryCount;
        private long timeoutMs;


        private long maxBytes;
        private long minBytes;

        private List<Integer> idList;
        private List<Integer> codeList;
        private float ratio;

        private double latitude;
        private double longitude;
        private float accuracy;
        private float speed;

        private String city;
        private String region;
        private int batteryLevel;
        private int networkCode;
        private String carrier;
        private String model;

        /**
         * Each with... setter overwrites its field and returns this, so calls can chain and the
         * last call for a field wins. For example, withAppVersion("1").withAppVersion("2") leaves
         * "2".
         */
        public ConfigBuilder withAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public ConfigBuilder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ConfigBuilder withSdkVersion(int sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public ConfigBuilder withAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ConfigBuilder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ConfigBuilder withToken(String token) {
            this.token = token;
            return this;
        }

        public ConfigBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ConfigBuilder withStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public ConfigBuilder withRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public ConfigBuilder withTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public ConfigBuilder withMaxBytes(long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        public ConfigBuilder withMinBytes(long minBytes) {
            this.minBytes = minBytes;
            return this;
        }

        public ConfigBuilder withIdList(List<Integer> idList) {
            this.idList = idList;
            return this;
        }

        public ConfigBuilder withCodeList(List<Integer> codeList) {
            this.codeList = codeList;
            return this;
        }

        /**
         * ratio is stored without any range check, so a value such as 1.5f or -1f reaches the
         * config unchanged.
         */
        public ConfigBuilder withRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public ConfigBuilder withLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public ConfigBuilder withLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public ConfigBuilder withAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public ConfigBuilder withSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public ConfigBuilder withCity(String city) {
            this.city = city;
            return this;
        }

        public ConfigBuilder withRegion(String region) {
            this.region = region;
            return this;
        }

        public ConfigBuilder withBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        public ConfigBuilder withNetworkCode(int networkCode) {
            this.networkCode = networkCode;
            return this;
        }

        public ConfigBuilder withCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public ConfigBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * Each call makes a new SdkConfig from the builder's current values, so one builder can
         * produce several configs. Their scalar fields are independent, while their lists are
         * shared.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
