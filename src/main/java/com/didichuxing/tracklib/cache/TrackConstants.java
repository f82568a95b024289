/*
 * Groups fixed values as compile-time constants: sizes and counts, configuration and storage key
 * names, and small integer codes for risk, mode, state, level and switch values. The nested
 * interfaces serve only as namespaces, since their fields are implicitly public static final, and
 * nothing here holds state or logic.
 */
package com.didichuxing.tracklib.cache;

public class TrackConstants {
    /**
     * Mixes numeric limits with string key names; the four flags at the end all equal 1.
     */
    public interface ConfigKeys {
        int maxRecords = 256;

        int bufferSize = 32;
        int shortBufferSize = 16;
        int smallBufferSize = 64;
        int chunkSize = 512;
        int maxPayloadBytes = 1024;

        int threadCount = 4;
        int poolSize = 8;

        int retryTimes = 2;
        int cacheSizeKb = 128;
        int hashLength = 32;

        String sensorModelConfigKey = "tracks_sensor_model_config";
        String heartBeatLimitKey = "omega_limit_heart_beat";
        String commonLimitKey = "omega_limit_common";
        String limitMapKey = "tracks_config_limit_map";

        String gulfConfigKey = "tracks_open_config_gulf_android";
        String distractionExemptKey = "tracks_open_exempt_distraction";
        String mapConfigKey = "tracks_open_config_map_android";

        String bizConfigKey = "tracks_biz_config_android";
        String enableLogKey = "enable_log";
        String networkCacheKey = "enable_network_cache";

        int defaultFlag = 1;
        int batchFlag = 1;
        int autoStartFlag = 1;
        int enabledFlag = 1;
    }

    public interface ResultCodes {
        int customCode = 259;
    }

    public interface RiskLevels {
        /**
         * Codes run from -2 to 4, with both negative codes below riskZero.
         */
        int riskInvalid = -2;
        int riskUnknown = -1;
        int riskZero = 0;
        int riskOne = 1;
        int riskTwo = 2;
        int riskThree = 3;
        int riskFour = 4;
    }

    /**
     * Enabled is 2 and disabled is 1 here, unlike the ConfigKeys flags that equal 1; SwitchValues
     * repeats these numbers.
     */
    public interface ToggleValues {
        int enabledValue = 2;
        int disabledValue = 1;
    }

    public static final String versionName = "CJ-1.0.0";

    /**
     * A string, so it is compared as text, not as one of the integer codes.
     */
    public static final String invalidValue = "-1";

    public interface SwitchValues {
        int enabledValue = 2;
        int disabledValue = 1;
    }

    public interface StorageNames {
        String requestsName = "security_tracker_requests";
        String databaseName = "security_tracker_database";
    }

    public interface RetryConfig {
        int initialRetries = 3;
        /**
         * 5 * 1000 is 5000 ms.
         */
        int intervalMillis = 5 * 1000;

        int maxRetries = 10;
    }

    public interface EventTypes {
        int typeZero = 0;
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
        int typeFive = 5;
    }

    public interface LevelCodes {
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
    }

    public interface ModeCodes {
        /**
         * The other codes start at 1, so no mode uses 0.
         */
        int modeNone = -1;
        int modeOne = 1;
        int modeTwo = 2;
        int modeThree = 3;
        int modeFour = 4;
    }

    public interface StateCodes {
        int stateInit = 0;
        int stateIdle = 1;
        int stateActive = 2;
        int statePaused = 3;
        int stateStopping = 4;
        /**
         * Jumps from stateStopping 4 to 9.
         */
        int stateDone = 9;
    }

    public interface ThresholdLevels {
        int minLevel = 0;
        /**
         * Negative levels mirror the positive ones, with minLevel 0 between them.
         */
        int severeLevel = -200;
        int mildLevel = -100;
        int lowLevel = 100;
        int highLevel = 200;
    }

    public static final String deviceIdKey = "device_id";

    public static final String trackerDirPath = "/security_tracker/";

    /**
     * Starts with a dot, so it is appended to another name.
     */
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";

    public static final String deviceIdFile = "device_id.txt";

    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";

    public static final String warnDataKey = "SP_KEY_WARN_DATA";

    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";

    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";

    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";

    public static final String driverNameKey = "SP_DRIVER_NAME";

    public static final String backgroundEventKey = "SP_EVENT_BACKGROUND";

    public static final String phoneEventKey = "SP_EVENT_PHONE";

    public static final String callRecordKey = "SP_CALL_RECORD";

    public static final String driverInfoKey = "SP_DRIVER_INFO";

    public static final String charsetName = "UTF-8";

    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";

    public interface MmkvStore {
        String mmkvName = "security_tracker_mmkv";
    }
}
