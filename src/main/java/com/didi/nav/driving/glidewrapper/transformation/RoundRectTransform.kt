package com.didi.nav.driving.glidewrapper.transformation

/**
 *
 * Glide Bitmap Transform圆角矩形
 */
class RoundRectTransform(val radius: Int) : BitmapTransformationWrapper(
        1) {


}
