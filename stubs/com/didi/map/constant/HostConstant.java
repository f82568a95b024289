// Stand-in for the map SDK's host settings: the route server is set at run time (system property didi.route.server); signing is off unless set.
package com.didi.map.constant;

public class HostConstant {
    public static boolean ISENCRYPT = false;

    public static String getROUTE_SERVER() {
        return System.getProperty("didi.route.server", "");
    }
}
