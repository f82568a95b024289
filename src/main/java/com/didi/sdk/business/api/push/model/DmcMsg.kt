package com.didi.sdk.business.api.push.model

import com.didi.sdk.business.api.messaging.model.TypedMessage

/** A typed push message under the name push receivers use (its log prefix is "DmcMsg -> "). */
typealias DmcMsg<T> = TypedMessage<T>
