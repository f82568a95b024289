package com.didi.nav.sdk.common.widget.full;

/**
 * Base contract of the route-switch panels.
 */
public interface BaseRouteSwitchView {
}
