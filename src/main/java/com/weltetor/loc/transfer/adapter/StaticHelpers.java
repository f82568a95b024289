/*
 * The private constructor keeps this final class from being instantiated outside itself.
 */
package com.weltetor.loc.transfer.adapter;

public final class StaticHelpers {
    private StaticHelpers() {
    }
}
