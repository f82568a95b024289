// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): rewrites the engine's request URLs.
package com.didi.hawiinav.outer.navigation;

public interface UrlHandler {
}
