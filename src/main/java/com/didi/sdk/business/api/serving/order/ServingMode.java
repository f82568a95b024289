/*
 * Defines three serving mode codes, from none at 0 to full at 2.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingMode {
    int MODE_NONE = 0;
    int MODE_PARTIAL = 1;
    int MODE_FULL = 2;
}
