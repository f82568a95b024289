/*
 * Tells whether phone numbers are encrypted, which holds whenever the login_phone_public_key
 * setting is non-empty.
 */
package com.didi.unifylogin.api;

import com.didi.sdk.business.api.AppSettings;

/**
 * How the sign-in module talks to the passport server.
 */
public class LoginConfig {

    /** Phone numbers go encrypted when the server's public key is set (setting "login_phone_public_key"). */
    public static boolean isEncryptEnabled() {
        return !AppSettings.get("login_phone_public_key").isEmpty();
    }
}
