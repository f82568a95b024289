/*
 * Declares no members, and its private constructor blocks creating instances from outside.
 */
package com.weltetor.speechalg;

public final class BuildConstants {
    private BuildConstants() {
    }
}
