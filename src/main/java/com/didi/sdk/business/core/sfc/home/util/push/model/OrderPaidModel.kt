package com.didi.sdk.business.core.sfc.home.util.push.model

/** An order that has been paid. */
class OrderPaidModel(val oid: String)
