// Stand-in for the maker's common util library (not served): collection checks.
package com.didi.sdk.util;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static final class UserInfoCallback {

        private UserInfoCallback() {
        }

        public static boolean isEmpty(Collection<?> collection) {
            return collection == null || collection.isEmpty();
        }
    }
}
