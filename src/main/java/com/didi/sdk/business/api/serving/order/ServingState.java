/*
 * Defines three serving state codes: none is 0, idle is 1, active is 2.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingState {
    int STATE_NONE = 0;
    int STATE_IDLE = 1;
    int STATE_ACTIVE = 2;
}
