/*
 * Keeps drivers in the order appendDriverInfo added them, duplicates included, and SettingBase
 * treats the last one as the current driver. DriverInfo values are fixed once made and can only be
 * created from this package.
 */
package com.didi.map.setting.sdk.business;

import java.util.ArrayList;
import java.util.List;

/**
 * What the map settings know about the drivers using them, newest last.
 */
public class SettingEntry {
    /**
     * Public and mutable, so callers can also change the list directly.
     */
    public final List<DriverInfo> drivers = new ArrayList<>();

    public void appendDriverInfo(String name, int role, String phone, String token, int orderCount, String appVersion) {
        drivers.add(new DriverInfo(name, role, phone, token, orderCount, appVersion));
    }

    /** The driver added last, or null when there is none. */
    public DriverInfo lastDriver() {
        // For example, after adding A then B it returns B.
        return drivers.isEmpty() ? null : drivers.get(drivers.size() - 1);
    }

    public static class DriverInfo {
        public final String name;
        public final int role;
        public final String phone;
        public final String token;
        public final int orderCount;
        public final String appVersion;

        DriverInfo(String name, int role, String phone, String token, int orderCount, String appVersion) {
            this.name = name;
            this.role = role;
            this.phone = phone;
            this.token = token;
            this.orderCount = orderCount;
            this.appVersion = appVersion;
        }
    }
}
