package com.didi.nav.driving.glidewrapper.transformation

/**
 *
 * Glide Bitmap Transform居中裁剪
 */
class CenterCropTransform : BitmapTransformationWrapper(
        0) {


}
