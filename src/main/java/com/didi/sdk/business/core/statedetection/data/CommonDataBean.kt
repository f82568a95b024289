package com.didi.sdk.business.core.statedetection.data

/** The common blocks under a detection: selectable orders and hot-map recommendations. */
data class CommonDataBean(
    val orderList: StateDetectSelectorOrderListResponse.Data? = null,
    val recommendList: List<StateDetectHotMapRecommendResponse.Recommend>? = null
)
