// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a native byte pointer handed out by the engine's JNI layer.
package com.didi.hawiinav.swig;

public class SWIGTYPE_p_unsigned_char {
    private final long swigCPtr;

    protected SWIGTYPE_p_unsigned_char(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_unsigned_char() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }
}
