/*
 * Declares a final class that cannot be instantiated and holds no members.
 */
package xcrash.config;

public final class Constants {

    /**
     * A private constructor blocks creating instances from outside the class.
     */
    private Constants() {
    }
}
