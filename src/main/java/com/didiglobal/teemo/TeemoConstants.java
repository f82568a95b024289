/*
 * Holds no constants, and its private constructor stops anyone creating an instance.
 */
package com.didiglobal.teemo;

public final class TeemoConstants {

    private TeemoConstants() {}

}
