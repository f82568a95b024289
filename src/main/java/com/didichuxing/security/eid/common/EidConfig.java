/*
 * Holds the service base URL in a public, reassignable static field.
 */
package com.didichuxing.security.eid.common;

public class EidConfig {
    public static String baseUrl = "https://security.company.example";
}
