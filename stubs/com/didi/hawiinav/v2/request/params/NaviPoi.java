// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a navigation destination.
package com.didi.hawiinav.v2.request.params;

public class NaviPoi {
}
