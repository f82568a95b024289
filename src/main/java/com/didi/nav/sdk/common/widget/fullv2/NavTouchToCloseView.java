/*
 * Declares only a nested TouchCloseListener interface, which has no methods.
 */
package com.didi.nav.sdk.common.widget.fullv2;

/**
 * A panel that closes when touched.
 */
public interface NavTouchToCloseView {
    interface TouchCloseListener {
    }
}
