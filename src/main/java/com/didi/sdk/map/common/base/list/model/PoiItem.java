/*
 * Wraps one RpcPoi fixed at construction; null is not rejected.
 */
package com.didi.sdk.map.common.base.list.model;

import com.sdk.poibase.model.RpcPoi;

/**
 * One entry of a POI list.
 */
public class PoiItem {
    private final RpcPoi rpcPoi;

    public PoiItem(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }
}
