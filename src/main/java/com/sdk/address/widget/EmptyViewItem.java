/*
 * Pairs a type code with an untyped address in a mutable object; the constructor only stores them,
 * without checking that the two fit together.
 */
package com.sdk.address.widget;

/**
 * An entry of the empty/error panel's list: type 2 retries, types 1 and 3 carry an address.
 */
public class EmptyViewItem {
    public int emptyViewType;
    public Object address;

    public EmptyViewItem(int emptyViewType, Object address) {
        this.emptyViewType = emptyViewType;
        this.address = address;
    }
}
