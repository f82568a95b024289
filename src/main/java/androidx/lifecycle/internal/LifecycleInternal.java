/*
 * Declares a final class with no members, closed to outside construction.
 */
package androidx.lifecycle.internal;

public final class LifecycleInternal {
    private LifecycleInternal() {
    }
}
