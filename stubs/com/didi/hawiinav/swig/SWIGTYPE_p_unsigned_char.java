// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a native byte pointer handed out by the
// engine's JNI layer; no engine runs here to hand one out, so every pointer is null (0).
package com.didi.hawiinav.swig;

public class SWIGTYPE_p_unsigned_char {
    protected SWIGTYPE_p_unsigned_char() {
    }

    protected static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
        return 0;
    }
}
