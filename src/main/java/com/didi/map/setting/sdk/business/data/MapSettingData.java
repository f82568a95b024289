package com.didi.map.setting.sdk.business.data;

/**
 * A place kept in the map settings (home, company or work).
 */
public class MapSettingData {
}
