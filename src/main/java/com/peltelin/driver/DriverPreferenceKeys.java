/*
 * Holds preference key strings. Every field is an implicitly static constant, so they are read
 * through the interface name or through DriverConfigKeys, which extends it.
 */
package com.peltelin.driver;

public interface DriverPreferenceKeys {

    // 偏好配置-----------------------------------------------------------

    // 是否关闭偏好配置
    public static final String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";

    // 切换IDC降级方案开关
    public static final String IDC_DEGRADE = "driver_idcDegrade_toggle";

    String API_LOG = "api_log";
    String AUDIO_PLAY_TIMEOUT = "DComponet_Audio_play_timeout_param";


    String DAEMON = "driver_daemon_toggle";
    String TIME_INTERVAL = "time_interval";
    String DB_WAL_MODE = "driver_db_wal_mode_toggle";
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";
    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";

    String TIME_SPEED_PARAM = "timeSpeedParam";
}
