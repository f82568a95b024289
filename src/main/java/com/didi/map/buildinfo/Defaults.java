/*
 * A holder that cannot be instantiated, because its constructor is private.
 */
package com.didi.map.buildinfo;

public final class Defaults {
    private Defaults() {}
}
