/*
 * Sends Omega tracking events for the common-address entry. The show and click events carry
 * display name, address, page type and address tag, built by one shared helper; the visible event
 * carries only the page type.
 */
package com.sdk.address.address;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking of the "add common address" entry of the address pages.
 */
public class AddressTrack {

    public static void trackAddAddressShow(String displayName, String address, int pageType, int addressTag) {
        OmegaSDK.trackEvent("map_addr_add_common_sw", params(displayName, address, pageType, addressTag));
    }

    public static void trackAddAddressClick(String displayName, String address, int pageType, int addressTag) {
        OmegaSDK.trackEvent("map_addr_add_common_ck", params(displayName, address, pageType, addressTag));
    }

    public static void trackAddAddressVisible(int pageType) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_type", pageType);
        OmegaSDK.trackEvent("map_addr_add_common_visible", map);
    }

    /**
     * Builds a fresh HashMap on every call. A null name or address is kept as a null value, which
     * HashMap allows.
     */
    private static Map<String, Object> params(String displayName, String address, int pageType, int addressTag) {
        Map<String, Object> map = new HashMap<>();
        map.put("displayname", displayName);
        map.put("address", address);
        map.put("page_type", pageType);
        map.put("address_tag", addressTag);
        return map;
    }
}
