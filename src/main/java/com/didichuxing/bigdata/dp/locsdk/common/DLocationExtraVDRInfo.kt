package com.didichuxing.bigdata.dp.locsdk.common

/**
 * State of the VDR fusion for one fix: fusionStatus 1 raw GPS, 2 GPS+IMU, 3 DR, 4 simulated
 * inertial, 5 own solution; slopeStatus 1 in a tunnel, 0 outside; lowConfidenceStatus 1 low, 0 high.
 */
class DLocationExtraVDRInfo(
    val fusionStatus: Int,
    val slopeStatus: Int,
    val lowConfidenceStatus: Int
) : DLocationExtra
