// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): hears the navigation engine.
package com.didi.navi.outer.navigation;

public interface NaviMissionListener {
}
