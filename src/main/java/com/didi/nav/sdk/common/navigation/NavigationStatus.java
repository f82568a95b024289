package com.didi.nav.sdk.common.navigation;

/**
 * Where a navigation session stands.
 */
public class NavigationStatus {
}
