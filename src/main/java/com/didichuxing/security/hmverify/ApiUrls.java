/*
 * Holds three fixed address constants; only SECURITY_URL ends with a trailing slash, unlike
 * BASE_URL.
 */
package com.didichuxing.security.hmverify;

public class ApiUrls {
    public static final String CAPTCHA_URL = "https://access-web.company.example/captcha";
    public static final String BASE_URL = "https://access-web.company.example";
    public static final String SECURITY_URL = "https://security.company.example/";
}
