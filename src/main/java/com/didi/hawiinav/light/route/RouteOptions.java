/*
 * Collects routing preferences and a starting state through a chained builder, then exposes them
 * through getters. Each setter on Builder stores one value and returns the same builder, and
 * build() passes the builder to the constructor, which copies every field across in one pass.
 * Values never set keep Java defaults: zero for the ints, false for the flags and null for origin
 * and label.
 */
package com.didi.hawiinav.light.route;

import com.didi.map.outer.model.LatLng;

/**
 * Fields are package-private, so code in this package can still change them after build(); outside
 * it they are reached only through the getters.
 */
public class RouteOptions {
    int priority;
    int vehicleType;
    int roadType;
    int mapType;
    boolean avoidToll;
    boolean avoidHighway;
    boolean useTraffic;

    LatLng origin;
    String label;
    boolean needTraffic;
    int angle;
    int speed;
    int interval;

    /**
     * Mirrors the thirteen fields of the outer class one for one; a new field must be added here,
     * in the constructor copy and as a getter, or it stays at its default.
     */
    public static class Builder {
        int priority;
        int vehicleType;
        int roadType;
        int mapType;
        boolean avoidToll;
        boolean avoidHighway;
        boolean useTraffic;

        LatLng origin;
        String label;
        boolean needTraffic;
        int angle;
        int speed;
        int interval;

        /**
         * No setter checks its argument, so any int, negative included, is stored as given.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setVehicleType(int vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public Builder setRoadType(int roadType) {
            this.roadType = roadType;
            return this;
        }

        public Builder setMapType(int mapType) {
            this.mapType = mapType;
            return this;
        }

        public Builder setAvoidToll(boolean avoidToll) {
            this.avoidToll = avoidToll;
            return this;
        }

        public Builder setAvoidHighway(boolean avoidHighway) {
            this.avoidHighway = avoidHighway;
            return this;
        }

        public Builder setUseTraffic(boolean useTraffic) {
            this.useTraffic = useTraffic;
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setNeedTraffic(boolean needTraffic) {
            this.needTraffic = needTraffic;
            return this;
        }

        public Builder setAngle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        /**
         * Can be called more than once: each call makes a new RouteOptions from the builder's
         * current values, so later setter calls leave earlier results unchanged, though origin is
         * shared by reference.
         */
        public RouteOptions build() {
            return new RouteOptions(this);
        }
    }

    /**
     * Public, so it can also be called with a builder directly; a null builder throws
     * NullPointerException on the first field read.
     */
    public RouteOptions(Builder builder) {
        this.priority = builder.priority;
        this.vehicleType = builder.vehicleType;
        this.roadType = builder.roadType;
        this.mapType = builder.mapType;
        this.avoidToll = builder.avoidToll;
        this.avoidHighway = builder.avoidHighway;
        this.useTraffic = builder.useTraffic;
        this.origin = builder.origin;
        this.label = builder.label;
        this.needTraffic = builder.needTraffic;
        this.angle = builder.angle;
        this.speed = builder.speed;
        this.interval = builder.interval;
    }

    public int getPriority() {
        return priority;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public int getRoadType() {
        return roadType;
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isAvoidToll() {
        return avoidToll;
    }

    public boolean isAvoidHighway() {
        return avoidHighway;
    }

    public boolean isUseTraffic() {
        return useTraffic;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public String getLabel() {
        return label;
    }

    public boolean isNeedTraffic() {
        return needTraffic;
    }

    public int getAngle() {
        return angle;
    }

    public int getSpeed() {
        return speed;
    }

    public int getInterval() {
        return interval;
    }
}
