package com.didi.sdk.tools.utils

class DoubleClickUtil {

    companion object {
        private var sLastClickTime: Long = 0
        private const val CONSTANT_1000 = 1000

        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(CONSTANT_1000)
        }

        // A click within timeLength ms of the last accepted click counts as a double click
        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - sLastClickTime
            // Only a gap of at least 1 ms counts; a gap of 0 or a clock moved backwards is not a
            // double click and resets the stored time.
            if (1 <= timeD && timeD < timeLength) {
                return true
            }
            // Rejected clicks leave the stored time alone, so a burst is measured from its first
            // accepted click.
            sLastClickTime = time
            return false
        }
    }
}
