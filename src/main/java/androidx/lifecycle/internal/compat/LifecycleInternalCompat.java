/*
 * Declares an empty final class; only its own code could construct it.
 */
package androidx.lifecycle.internal.compat;

public final class LifecycleInternalCompat {
    private LifecycleInternalCompat() {
    }
}
