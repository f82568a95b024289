/*
 * Replaces the alpha byte of a packed ARGB color int and keeps its RGB bits. The alpha can be
 * given as a 0–1 fraction or as a 0–255 value, and either is clamped to the valid range. The
 * extension functions call the companion's static versions.
 */
package com.didi.sdk.tools.utils

class ColorUtil {


    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

    companion object {

        /**
         * 设置透明度，比如50%透明
         *
         * @param alpha: 0f - 1f
         */
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // For example, 0.5f gives (0.5*255).toInt() = 127, so 0xFFFF0000 becomes 0x7FFF0000.
            // Fractions below 0 or above 1 clamp to alpha 0 or 255.
            return (Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24) + (color and 0x00FFFFFF)
        }

        /**
         * alpha : 0-255
         */
        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            return (Math.min(255, Math.max(0, alpha)) shl 24) + (color and 0x00FFFFFF)
        }
    }
}
