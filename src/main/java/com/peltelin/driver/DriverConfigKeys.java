/*
 * Declares string constants used as keys. As interface fields they are implicitly public, static
 * and final. Because the interface extends DriverPreferenceKeys, any reference through this type
 * also reaches the preference keys.
 */
package com.peltelin.driver;

/**
 * Extending the preference keys puts both key sets behind one name. A constant redeclared here
 * under an inherited name would hide the inherited one.
 */
public interface DriverConfigKeys extends DriverPreferenceKeys {

    String NO_PERMISSION_ALERT_TEXT = "nopermission_alertText";
    // 动态Config---------------------------------------------------------------------------------
    // 音视频上报的路由列表
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    /**
     * 进入省电时间
     */
    String ENTRY_POWER_SAVE_TIME = "time_of_entry_save_power_mode";

    /**
     * 音视频上传url校验实时开关
     */
    String UPLOAD_URL_CHECK = "driver_upload_url_check_toggle";

    /**
     * 静默上传音视频缺少权限提示语
     */
    String MIC_NO_PERMISSION_ALERT = "driver_microphone_nopermission_alertText_toggle";

    // 需结束服务，台配
    String GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";
    /**
     * 没有写sdcard权限提示语
     */
    String NO_SDCARD_PERMISSION_ALERT = "no_write_sdcard_permission_alertText";
    String H5_ENTRANCE_URL = "h5_entrance_url";
    String FLOAT_VIEW = "driver_float_view_toggle";
    String RECOVERY_TRAVEL = "driver_recovery_travel";
    String LOCATION_PERMISSION_CHECK = "driver_check_location_permission_toggle";
    String START_TARGET_ACTIVITY = "driver_start_target_activity";
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";
    String ORDER_SERVING_FINISH = "driver_order_serving_finish";
}
