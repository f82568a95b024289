package com.didichuxing.bigdata.dp.locsdk.common

/**
 * Result of the engine's GNSS calibration for one fix.
 */
class DLocationExtraGNSSCalInfo(val calStatus: Int) : DLocationExtra
