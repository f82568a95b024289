/*
 * Pairs a chosen RpcPoi with its address type, source type and city. The pair counts as valid only
 * when the POI is present and passes its own isValid check.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;
    /**
     * 地址类型
     */
    public int addressType;
    public RpcPoi rpcPoi;
    /**
     * 地址所属来源
     */
    public int sourceType;
    /**
     * 城市信息保存
     */
    public RpcCity rpcCity;

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * A pair built with the no-argument constructor has a null rpcPoi and is therefore invalid.
     */
    public boolean isValid() {
        return rpcPoi != null && rpcPoi.isValid();
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Shallow copy via Object.clone: the copy shares rpcPoi and rpcCity with the original, so
     * editing either POI changes both.
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair target = null;
        try {
            target = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return target;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
