package com.didi.nav.driving.glidewrapper.transformation

/**
 * A bitmap transformation that the image provider applies; type tells the kinds apart.
 */
open class BitmapTransformationWrapper(val type: Int)
