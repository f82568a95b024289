// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): collection helpers.
package com.didi.hawaii.utils;

import java.util.Collection;

public class CollectionsUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
