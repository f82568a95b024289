/*
 * Immutable route identifier with label and extra strings that inherits TimeRange's mutable time
 * fields. The id is kept as a string, and parseRouteId converts it on every call instead of
 * caching the result.
 */
package com.didi.nav.sdk.common.navigationdata;

import com.didi.nav.sdk.common.utils.NavLog;

public class RouteKey extends TimeRange {
    public final String routeId;
    public final String label;
    public final String extra;

    public RouteKey(String routeId, String label, String extra) {
        this.routeId = routeId;
        this.label = label;
        this.extra = extra;
    }

    // Returns 0 when the route id is not a valid number.
    public long parseRouteId() {
        // Starting at 0 provides the fallback. Long.parseLong throws for null, for "" or "12a",
        // and for values past Long.MAX_VALUE such as "9223372036854775808"; the catch logs the raw
        // id under the SimpleRoute tag and 0 is returned, while "42" gives 42. A real id of "0" is
        // therefore indistinguishable from a failure.
        long routeID = 0;
        try {
            routeID = Long.parseLong(routeId);
        } catch (Exception e) {
            NavLog.log("SimpleRoute", "parse route id to long failed! " + routeId);
        }
        return routeID;
    }
}
