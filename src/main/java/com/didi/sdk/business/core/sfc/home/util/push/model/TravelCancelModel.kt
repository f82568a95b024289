package com.didi.sdk.business.core.sfc.home.util.push.model

/** A travel that was cancelled, with the text to show. */
class TravelCancelModel(val travelId: String, val text: String?)
