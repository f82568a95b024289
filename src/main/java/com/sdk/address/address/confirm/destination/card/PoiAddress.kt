package com.sdk.address.address.confirm.destination.card

import com.sdk.poibase.model.RpcPoi

/**
 * One sub-POI of the "go here" card and whether it is the chosen one.
 */
class PoiAddress(val poi: RpcPoi?, val isSelected: Boolean)
