/*
 * Declares a ViewMode enum with no constants, nested in an otherwise empty class.
 */
package com.didi.nav.sdk.common;

/**
 * Adapts the navigation page to the way it is shown.
 */
public class NavigationAdapter {
    public enum ViewMode {
    }
}
