/*
 * Holds a cached address as a plain mutable object, with one private field per property and
 * accessor methods. A fresh entry holds null strings and zero numbers until its setters are
 * called, and no setter checks or converts its argument.
 */
package com.sdk.address.address.storage;

/**
 * A cached rec/sug address: the POI's fields plus when it was cached and from where.
 */
public class AddressCacheEntry {
    private int cityId;
    private String cityName;
    private String address;
    private String addressAll;
    private String displayName;
    private String fullName;
    /**
     * lat and lng are plain doubles that start at 0; they are read together with coordinateType,
     * which names their coordinate system.
     */
    private double lat;
    private double lng;
    private String coordinateType;
    /**
     * poiId and searchId are stored exactly as given, so a null stays null and an empty string
     * stays empty.
     */
    private String poiId;
    private String searchId;
    private long timestamp;
    private String source;
    private int type;
    private String extra;

    /**
     * cityId and type are 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddressAll() { return addressAll; }
    public void setAddressAll(String addressAll) { this.addressAll = addressAll; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getCoordinateType() { return coordinateType; }
    public void setCoordinateType(String coordinateType) { this.coordinateType = coordinateType; }
    public String getPoiId() { return poiId; }
    public void setPoiId(String poiId) { this.poiId = poiId; }
    public String getSearchId() { return searchId; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setSource(String source) { this.source = source; }
    public void setType(int type) { this.type = type; }
    public void setExtra(String extra) { this.extra = extra; }
}
