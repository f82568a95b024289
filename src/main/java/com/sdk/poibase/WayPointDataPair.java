/*
 * Holds one waypoint entry: its POI, address type, whether it has been passed, whether it may be
 * edited, its source label and its city.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {

    private static final long serialVersionUID = 44383079964702234L;

    public static String SUG_SOURCE_TYPE = "sug";
    public static String REC_SOURCE_TYPE = "rec";

    public int addressType;
    public boolean isHasPass = false;
    public boolean isEnableEdit = true;
    /**
     * 地址所属来源
     */
    public String sourceType = "";
    /**
     * 城市信息保存
     */
    public RpcCity rpcCity;

    public RpcPoi rpcPoi;

    /**
     * Leaves isEnableEdit at its default true and sourceType empty; rpcCity stays null.
     */
    public WayPointDataPair(int mAddressType, boolean isPassed, RpcPoi mRpcPoi) {
        this.addressType = mAddressType;
        this.isHasPass = isPassed;
        this.rpcPoi = mRpcPoi;
    }

    public WayPointDataPair() {
    }

    /**
     * Prints only addressType and the POI; the other fields are left out.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
