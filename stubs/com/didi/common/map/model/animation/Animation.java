// Stand-in for the common-map SDK (a map renderer is not rebuilt): an animation run on the map.
package com.didi.common.map.model.animation;

public class Animation {
}
