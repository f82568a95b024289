/*
 * Callback receiving a Context, the chosen RpcPoi and an int state.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

/**
 * 选择poi之后回调
 */
public interface  PoiSelectCallback
{



    public void onPoiSelected(Context context, RpcPoi rpcPoi, int state);

}
