/*
 * Keeps a static, synchronized buffer of at most 20 locations. record appends new ones and drops
 * the oldest when full, and getLocationSessionList serializes them oldest first.
 */
package com.sdk.poibase.trace;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;

/**
 * The user's locations of this session (the newest 20), which pickup requests may carry.
 */
public class UserTraceInfoStore {

    private static final int MAX = 20;
    private static final ArrayDeque<DIDILocation> session = new ArrayDeque<>();

    public static synchronized void record(DIDILocation location) {
        if (location == null) {
            return;
        }
        DIDILocation last = session.peekLast();
        // A location whose time equals the newest one's time is skipped, so a fix delivered twice
        // in a row is stored once; equal times that are not adjacent are still kept.
        if (last != null && last.getTime() == location.getTime()) {
            return;
        }
        // With 20 stored, for example, the 21st location evicts the oldest, so the size stays 20.
        if (session.size() == MAX) {
            session.removeFirst();
        }
        session.addLast(location);
    }

    /** The session's locations as a JSON array (oldest first), "" when there are none. */
    public static synchronized String getLocationSessionList() {
        if (session.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        try {
            for (DIDILocation l : session) {
                array.put(new JSONObject().put("lat", l.getLatitude()).put("lng", l.getLongitude())
                        .put("accuracy", l.getAccuracy()).put("provider", l.getProvider()).put("timestamp", l.getTime()));
            }
        } catch (JSONException e) {
            // Any JSON failure, such as a NaN coordinate that JSONObject rejects, yields the same
            // empty string as having no locations.
            return "";
        }
        return array.toString();
    }
}
