/*
 * Holds the answer's list of POIs, which is null rather than empty until it is set.
 */
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The recommendation/suggestion answer of the POI server.
 */
public class RpcRecSug implements Serializable {
    public ArrayList<RpcPoi> result;
}
