/*
 * Takes an address string and reports an RpcRecSug result through a ResultCallback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugRequester {
    void requestRecSug(String addressString, ResultCallback<RpcRecSug> callback);
}
