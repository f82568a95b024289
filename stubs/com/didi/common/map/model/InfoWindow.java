// Stand-in for the common-map SDK (a map renderer is not rebuilt): a marker's info window.
package com.didi.common.map.model;

public class InfoWindow {
}
