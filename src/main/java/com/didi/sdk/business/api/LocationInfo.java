/*
 * Keeps one process-wide holder of location state: init stores the LocationConfig, updateCity
 * stores the last city id and name, and the getters read them back. Coordinates are never cached:
 * each getCoordinate, getLat, getLng or getLocationDetail call asks the location SDK anew through
 * the config's context. getLocationDetail combines that fix with the provider config and the
 * driver API base URL from UserStore into the nested LocationDetail, Address and Detail objects.
 * The fields are volatile, so a config or city set on one thread is seen by readers on others.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

/**
 * Where the driver is: the newest fix of the location SDK, the city it lies in as the location
 * code reports it (updateCity), and the config the app started location with (init).
 */
public final class LocationInfo {
    private static final LocationInfo INSTANCE = new LocationInfo();

    /**
     * Null until init. Each lookup copies it into a local once, so one call works with a single
     * config even if init runs meanwhile.
     */
    private volatile LocationConfig config;
    private volatile String cityId;
    private volatile String cityName;

    private LocationInfo() {
    }

    public static LocationInfo getInstance() {
        return INSTANCE;
    }

    public void init(LocationConfig config) {
        this.config = config;
    }

    public LocationConfig getConfig() {
        return config;
    }

    /**
     * The id and the name are two separate volatile writes, not one atomic update.
     */
    public void updateCity(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /** The location SDK's newest fix; null before init, without a fix or without the permission. */
    public Coordinate getCoordinate() {
        LocationConfig cfg = config;
        Context context = cfg == null ? null : cfg.getContext();
        DIDILocation fix = context == null ? null : DIDILocationManager.getInstance(context).getLastKnownLocation();
        return fix == null ? null : new Coordinate(fix.getLatitude(), fix.getLongitude());
    }

    /**
     * Yields 0 when there is no fix; callers who must tell that apart from a real 0.0 use
     * getCoordinate. Each call asks the SDK again, so getLat followed by getLng may read two
     * different fixes.
     */
    public double getLat() {
        Coordinate c = getCoordinate();
        return c == null ? 0d : c.lat;
    }

    public double getLng() {
        Coordinate c = getCoordinate();
        return c == null ? 0d : c.lng;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * What resolving the current place's city needs: null without a fix, or when the config does
     * not turn reverse geocoding on; else the driver API and the config's reverse path.
     */
    public LocationDetail getLocationDetail() {
        Coordinate c = getCoordinate();
        LocationConfig cfg = config;
        // Also null when init has not run or the config has no Callback.
        if (c == null || cfg == null || cfg.getCallback() == null) return null;
        LocationConfig.Callback.ProviderConfig provider = cfg.getCallback().getProviderConfig();
        if (!provider.isGeoReverseEnabled()) return null;
        // needCounty is always false here, and baseUrl comes from UserStore rather than from the
        // config.
        return new LocationDetail(c, new Address(new Detail(provider.getReversePath(),
                UserStore.getInstance().getApiV1DriverUrl(), false)));
    }

    public static final class Coordinate {
        public final double lat;
        public final double lng;

        public Coordinate(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final class LocationDetail {
        public final Coordinate coordinate;
        public final Address address;

        LocationDetail(Coordinate coordinate, Address address) {
            this.coordinate = coordinate;
            this.address = address;
        }
    }

    public static final class Address {
        public final Detail detail;

        Address(Detail detail) {
            this.detail = detail;
        }
    }

    /** Where to send the reverse-geocode request, and whether to ask for nearby counties too. */
    public static final class Detail {
        public final String url;
        public final String baseUrl;
        public final boolean needCounty;

        Detail(String url, String baseUrl, boolean needCounty) {
            this.url = url;
            this.baseUrl = baseUrl;
            this.needCounty = needCounty;
        }
    }
}
