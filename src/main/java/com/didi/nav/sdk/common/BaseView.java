package com.didi.nav.sdk.common;

/**
 * A view of the navigation page, driven by its presenter T.
 */
public interface BaseView<T> {
}
