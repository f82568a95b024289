// Stand-in for the map SDK's host settings: the route server is the app setting "route_server"
// (res/values/settings_a4.xml, overridable at run time through AppSettings); signing is off unless set.
package com.didi.map.constant;

import com.didi.sdk.business.api.AppSettings;

public class HostConstant {
    public static boolean ISENCRYPT = false;

    public static String getROUTE_SERVER() {
        return AppSettings.get("route_server");
    }
}
