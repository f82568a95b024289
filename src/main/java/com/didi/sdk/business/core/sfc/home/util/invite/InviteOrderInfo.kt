package com.didi.sdk.business.core.sfc.home.util.invite

import java.io.Serializable

/** The invite order being strived for: its id, its travel, and the strive info the server gave. */
class InviteOrderInfo(
    val orderId: String,
    val travelId: String?,
    val striveInfo: String?
) : Serializable
