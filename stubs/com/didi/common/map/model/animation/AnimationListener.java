// Stand-in for the common-map SDK (a map renderer is not rebuilt): hears an animation's start and end.
package com.didi.common.map.model.animation;

public interface AnimationListener {
}
