package com.didi.sdk.keyreport.unity.fromserver

/**
 * Vote detail of a reported road event, as the map POI service sends it.
 */
class EventVoteDetail
