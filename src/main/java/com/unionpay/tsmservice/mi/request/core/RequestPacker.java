/*
 * A contract with a validity check plus two builders, one for the header JSON and one for the data
 * JSON; either builder may throw JSONException.
 */
package com.unionpay.tsmservice.mi.request.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one request into the header and data JSON sent to the TSM service.
 */
public interface RequestPacker {
    boolean isValid();

    JSONObject packData() throws JSONException;

    JSONObject packHeader() throws JSONException;
}
