// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): guidance data the engine hands out.
package com.didi.navi.core.model;

public class NavArrivedEventBackInfo {
}
