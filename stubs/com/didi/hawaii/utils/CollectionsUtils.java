// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): collection helpers, handed on to the app's CollectionUtils.
package com.didi.hawaii.utils;

import com.didi.sdk.util.collection.CollectionUtils;

import java.util.Collection;

public class CollectionsUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
