/*
 * Shared static counter: hasReached(n) turns true after increment runs n+1 times.
 */
package com.didichuxing.security.ocr.eid;

public class ProgressTracker {

    private static int count = 0;

    public static boolean hasReached(int factor) {
        return count >= factor + 1;
    }

    public static void increment() {
        count++;
    }

}
