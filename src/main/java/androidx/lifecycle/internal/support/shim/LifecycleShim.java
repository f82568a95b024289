/*
 * Declares an empty final class with a private constructor, so no outside instances.
 */
package androidx.lifecycle.internal.support.shim;

public final class LifecycleShim {
    private LifecycleShim() {
    }
}
