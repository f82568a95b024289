// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a navigation option the engine reads.
package com.didi.navi.outer.navigation;

public class NavigationParams {
}
