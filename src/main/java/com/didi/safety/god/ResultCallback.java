/*
 * Receives a result in one of two forms, as a plain string or as a JSON object.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface ResultCallback {

    void onStringResult(String result);

    void onJsonResult(JSONObject result);

}
