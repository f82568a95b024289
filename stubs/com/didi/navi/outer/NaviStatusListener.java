// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a navigation engine contract.
package com.didi.navi.outer;

public interface NaviStatusListener {
}
