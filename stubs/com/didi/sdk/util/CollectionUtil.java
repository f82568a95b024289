// Stand-in for the maker's common util library (not served): collection checks, handed on to the app's CollectionUtils.
package com.didi.sdk.util;

import com.didi.sdk.util.collection.CollectionUtils;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static final class UserInfoCallback {

        private UserInfoCallback() {
        }

        public static boolean isEmpty(Collection<?> collection) {
            return CollectionUtils.isEmpty(collection);
        }
    }
}
