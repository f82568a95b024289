// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): hears the engine offer a better route.
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {
    class TextParam {
        public long eta;
        public String diffEda;
        public int diffJamLen;
    }
}
