// Stand-in for the maker's RPC library (not served): where a callback runs.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    /** The Android main looper. */
    MAIN,
    /** The network thread that read the reply. */
    WORKER
}
