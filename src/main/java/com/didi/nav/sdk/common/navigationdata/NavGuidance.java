/*
 * Mutable snapshot of guidance state that bundles three nested value types with plain fields
 * reached through getters and setters. Callers fill it one field at a time, and each setter
 * replaces only its own value, with no check against the others. Reference fields are stored and
 * returned as is, so the caller and this object share the same lists, arrays and info objects.
 */
package com.didi.nav.sdk.common.navigationdata;

import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NavigationListener;

import java.util.ArrayList;

public class NavGuidance {
    /**
     * Copies eta, diffEda and diffJamLen into its own fields and also keeps param itself. If
     * param's fields are later changed, the copies keep the values they had at construction.
     */
    public static class TextInfo {
        public long arrivalTime;
        public String eda;
        public int jamLength;
        public int displayType;
        public int textType;
        public DynamicRouteListener.TextParam param;

        public TextInfo(int displayType, int textType, DynamicRouteListener.TextParam param) {
            // param must not be null: its fields are read here, so a null param throws
            // NullPointerException before anything is stored.
            this.arrivalTime = param.eta;
            this.eda = param.diffEda;
            this.jamLength = param.diffJamLen;
            this.displayType = displayType;
            this.textType = textType;
            this.param = param;
        }
    }

    public static class RouteItem {
        public long routeId;
        public String routeName;
        public String routeDesc;
        public int routeType;

        public RouteItem(long routeId, String routeName, String routeDesc, int routeType) {
            this.routeId = routeId;
            this.routeName = routeName;
            this.routeDesc = routeDesc;
            this.routeType = routeType;
        }
    }

    public static class SegmentInfo {
        public int startIndex;
        public boolean enabled;
        public int endIndex;
        public int length;

        /**
         * The argument order is startIndex, enabled, endIndex, length. Because endIndex and length
         * are adjacent ints, swapping them still compiles.
         */
        public SegmentInfo(int startIndex, boolean enabled, int endIndex, int length) {
            this.startIndex = startIndex;
            this.enabled = enabled;
            this.endIndex = endIndex;
            this.length = length;
        }
    }

    /**
     * The same list reference is handed back by getHighwayFacilities, so edits made through either
     * side show in both.
     */
    private ArrayList<NavHighwayFacility> highwayFacilities;
    private TextInfo textInfo;
    private NavSpeedInfo speedInfo;
    private String routeTag;
    private int guideType;
    private int distance;
    private int turnType;
    private NavigationListener listener;
    private String routeName;
    private int segmentCount;
    private SegmentInfo segmentInfo;
    private ParallelRoadInfo parallelRoad;
    private boolean rerouting;
    private RouteItem routeItem;
    private String routeTitle;
    /**
     * Starts at -1 rather than 0, and it stays -1 until setLaneIndex is called; clear does not
     * reset it.
     */
    private int laneIndex = -1;
    /**
     * The array is shared with whoever set or read it, so writes to its elements by any holder
     * change what this object returns.
     */
    private long[] segmentTimes;
    /**
     * Starts at -1 until setTimestamp is called; clear leaves it unchanged.
     */
    private long timestamp = -1;
    private String routeSource;

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public RouteItem getRouteItem() {
        return routeItem;
    }

    public void setRouteItem(RouteItem routeItem) {
        this.routeItem = routeItem;
    }

    public SegmentInfo getSegmentInfo() {
        return segmentInfo;
    }

    public void setSegmentInfo(SegmentInfo segmentInfo) {
        this.segmentInfo = segmentInfo;
    }

    public ArrayList<NavHighwayFacility> getHighwayFacilities() {
        return highwayFacilities;
    }

    public void setHighwayFacilities(ArrayList<NavHighwayFacility> highwayFacilities) {
        this.highwayFacilities = highwayFacilities;
    }

    public NavSpeedInfo getSpeedInfo() {
        return speedInfo;
    }

    public void setSpeedInfo(NavSpeedInfo speedInfo) {
        this.speedInfo = speedInfo;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public String getRouteTag() {
        return routeTag;
    }

    public void setRouteTag(String routeTag) {
        this.routeTag = routeTag;
    }

    public int getTurnType() {
        return turnType;
    }

    public void setTurnType(int turnType) {
        this.turnType = turnType;
    }

    public NavigationListener getListener() {
        return listener;
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public ParallelRoadInfo getParallelRoad() {
        return parallelRoad;
    }

    public void setParallelRoad(ParallelRoadInfo parallelRoad) {
        this.parallelRoad = parallelRoad;
    }

    public boolean isRerouting() {
        return rerouting;
    }

    public void setRerouting(boolean rerouting) {
        this.rerouting = rerouting;
    }

    public String getRouteTitle() {
        return routeTitle;
    }

    public void setRouteTitle(String routeTitle) {
        this.routeTitle = routeTitle;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public void setLaneIndex(int laneIndex) {
        this.laneIndex = laneIndex;
    }

    public long[] getSegmentTimes() {
        return segmentTimes;
    }

    public void setSegmentTimes(long[] segmentTimes) {
        this.segmentTimes = segmentTimes;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setRouteSource(String routeSource) {
        this.routeSource = routeSource;
    }

    public String getRouteSource() {
        return this.routeSource;
    }

    /**
     * Only seven reference fields are nulled. A reused instance still returns its previous
     * distance, turn type, guide type, segment count, rerouting flag, lane index, timestamp, route
     * name, title, source, segment info and segment times until each is set again.
     */
    public void clear() {
        speedInfo = null;
        routeTag = null;
        listener = null;
        parallelRoad = null;
        highwayFacilities = null;
        textInfo = null;
        routeItem = null;
    }
}
