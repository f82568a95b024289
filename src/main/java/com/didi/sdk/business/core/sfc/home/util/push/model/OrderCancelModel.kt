package com.didi.sdk.business.core.sfc.home.util.push.model

/** An order the passenger cancelled; text and tts say why. */
class OrderCancelModel(val oid: String, val text: String?, val tts: String?)
