/*
 * Holds fixed integer limit values, including one negative value and one hexadecimal flags value.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingLimits {
    int LIMIT_NONE = -2;
    int LIMIT_YEAR = 2011;
    int LIMIT_MIN = 1;
    int LIMIT_STEP = 2;
    int LIMIT_MAX = 4;
    int LIMIT_FLAGS = 0x0401;
}
