/*
 * Copies guide data from a native unsigned-char buffer into a Java byte array by taking the SWIG
 * pointer's address and passing it to a native copy routine.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.swig.SWIGTYPE_p_unsigned_char;

public class NaviGuideOriginData extends SWIGTYPE_p_unsigned_char {
    /**
     * Returns null for a null pointer; otherwise the array has exactly len elements.
     */
    public static byte[] readBytes(SWIGTYPE_p_unsigned_char guideOriginData, int len) {
        if (guideOriginData == null) {
            return null;
        } else {
            long addr = SWIGTYPE_p_unsigned_char.getCPtr(guideOriginData);
            byte[] bytes = new byte[len];
            copyDataFromNative(addr, len, bytes);
            return bytes;
        }
    }

    // Copies len bytes from the native buffer at ptr into out.
    public static native void copyDataFromNative(long ptr, int len, byte[] out);
}
