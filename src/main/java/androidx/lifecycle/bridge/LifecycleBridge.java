/*
 * Declares a final, memberless class whose private constructor blocks instantiation from outside.
 */
package androidx.lifecycle.bridge;

public final class LifecycleBridge {
    private LifecycleBridge() {
    }
}
