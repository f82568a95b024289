/*
 * Holds a lazily created singleton with one flag that chooses between production and test hosts.
 * useProdHost and useTestHost change that flag, and every URL getter reads it at call time, so
 * calls made after a switch see the new hosts. The POI endpoints add a path to the POI base, while
 * the common base has its own pair of hosts. The flag starts on production.
 */
package com.didi.map.sug;

/**
 * POI 服务端地址配置，一个开关在两组地址间切换
 */
public class ServerConfig {

    private static final String POI_PROD_HOST = "https://poi-map.service.example";
    private static final String POI_TEST_HOST = "https://map-poi.staging.example";
    private static final String COMMON_TEST_HOST = "https://common.staging.example";
    private static final String API_PROD_HOST = "https://api.service.example";
    private static ServerConfig sInstance;
    private boolean useProdServer = true;

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        if (sInstance == null) {
            sInstance = new ServerConfig();
        }
        return sInstance;
    }

    public static void useProdHost() {
        getInstance().useProdServer = true;
    }

    public static void useTestHost() {
        getInstance().useProdServer = false;
    }

    public boolean isProdServer() {
        return useProdServer;
    }

    /**
     * 获取POI服务地址
     */
    public String getPoiBaseUrl() {
        // Example: after useTestHost, getTextSearchUrl returns the POI test host followed by
        // /textsearch.
        if (useProdServer) {
            return POI_PROD_HOST;
        }
        return POI_TEST_HOST;
    }

    public String getReverseGeoUrl() {
        return getPoiBaseUrl() + "/reversegeo";
    }

    public String getTextSearchUrl() {
        return getPoiBaseUrl() + "/textsearch";
    }

    public String getRecommendUrl() {
        return getPoiBaseUrl() + "/recommend";
    }

    // -------- 通用接口基地址 --------

    /**
     * 获取通用服务地址
     */
    public String getCommonBaseUrl() {
        // The production side uses the API host, not the POI host, so the two bases differ even
        // when the flag is the same.
        if (useProdServer) {
            return API_PROD_HOST;
        }
        return COMMON_TEST_HOST;
    }
}
