/*
 * Holds the search answer's POI list, which stays null rather than empty until it is set.
 */
package com.sdk.poibase.model.search;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of a place search.
 */
public class SearchResult implements Serializable {
    public ArrayList<RpcPoi> result;
}
