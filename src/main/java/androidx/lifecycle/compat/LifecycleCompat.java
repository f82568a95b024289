/*
 * Declares a memberless final class; the private constructor prevents outside instantiation.
 */
package androidx.lifecycle.compat;

public final class LifecycleCompat {
    private LifecycleCompat() {
    }
}
