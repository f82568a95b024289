/*
 * Declares a memberless final class; the private constructor rules out outside instances.
 */
package androidx.lifecycle.internal.support;

public final class LifecycleSupport {
    private LifecycleSupport() {
    }
}
