/*
 * Supplier that returns a NavInfo object each time getNavInfo is called.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NavInfo;

public interface NavInfoSupplier {
    NavInfo getNavInfo();
}
