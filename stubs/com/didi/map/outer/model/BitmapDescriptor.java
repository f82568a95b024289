// Stand-in for the map SDK's marker image; the map draws nothing, so the image is not kept.
package com.didi.map.outer.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
