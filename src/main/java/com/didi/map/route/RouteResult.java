/*
 * Plain holder for one route answer: the polyline points, traffic segments, named sections, guide
 * and cross points, timestamps, a status and message, and position fields that start unset.
 */
package com.didi.map.route;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteResult {
    /**
     * Sentinel stored in index until a real position is assigned.
     */
    public static final int NO_INDEX = -1;

    /**
     * Unlike the lists below, points and segments start null, so readers must check them before
     * use.
     */
    public ArrayList<LatLng> points;
    public ArrayList<RouteSegment> segments;
    public ArrayList<RouteSectionWithName> sections = new ArrayList<>();

    public int status;
    public String message;
    public ArrayList<LatLng> guidePoints = new ArrayList<>();
    public ArrayList<LatLng> crossPoints = new ArrayList<>();
    public ArrayList<Long> timestamps = new ArrayList<>();

    /**
     * False until a producer marks the result usable.
     */
    public boolean valid = false;
    public int index = NO_INDEX;
    public LatLng anchor = null;
    public int pointCount = 0;
    public int lastIndex = 0;
}
