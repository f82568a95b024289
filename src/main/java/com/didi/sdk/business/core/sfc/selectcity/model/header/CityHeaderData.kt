package com.didi.sdk.business.core.sfc.selectcity.model.header

/** Title of a group of cities (e.g. its initial letter). */
class CityHeaderData(val name: String?)
