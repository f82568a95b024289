package com.didi.nav.driving.glidewrapper.exception

/**
 * Why an image failed to load, as the image provider reported it.
 */
class GlideWrapperException(message: String?, cause: Throwable?) : Exception(message, cause)
