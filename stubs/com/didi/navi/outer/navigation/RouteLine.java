// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a value the engine hands out.
package com.didi.navi.outer.navigation;

public class RouteLine {
}
