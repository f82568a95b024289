/*
 * Immutable holder that pairs a map position with a name and an address. All three fields are set
 * once in the constructor and are only read afterwards. A null argument is stored as is and handed
 * back by its getter.
 */
package com.didi.nav.sdk.common.navigationdata;

import com.didi.map.outer.model.LatLng;

public class NamedLocation {

    private final LatLng position;
    private final String name;
    private final String address;

    public NamedLocation(LatLng position, String name, String address) {
        this.position = position;
        this.name = name;
        this.address = address;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
