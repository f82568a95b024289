/*
 * Callback run when the clear icon's accessibility node is clicked.
 */
package com.sdk.address.widget.clear;

public interface ClearClickListener {
    void onClick();
}
