package com.didi.map.lib.policy;

/**
 * Interface whose isAllowed returns true unless an implementer overrides it.
 */
public interface Allowable {
    default boolean isAllowed() {
        return true;
    }
}
