// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): base of route search results.
package com.didi.hawiinav.common;

public class SearchBase {
}
