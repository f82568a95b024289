/*
 * Integer result codes for order serving, plus a base value; the codes skip numbers and are not in
 * order.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingCodes {

    int CODE_BASE = 2011;
    int CODE_SUCCESS = 1;
    int CODE_OK = 2;
    int CODE_DRIVER_CANCEL = 4;
    int CODE_CANCEL = 5;
    int CODE_STATUS_ERROR = 7;
    int CODE_PRODUCT = 8;
    int CODE_PAY_ERROR = 12;
    int CODE_ROUTE_CHANGED = 11;
}
