// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): hears the engine's route requests.
package com.didi.navi.outer.navigation.route;

public interface RouteStepListener {
}
