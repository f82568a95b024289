// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): hears the engine's guidance.
package com.didi.navi.outer.navigation;

public interface NavigationListener {
}
