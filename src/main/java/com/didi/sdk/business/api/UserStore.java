/*
 * Keeps the driver's session in a private SharedPreferences file, which is looked up again on
 * every call, and reads server addresses from AppSettings. login and logout compare isLoggedIn
 * before and after they write, so login-state listeners hear only a real change between signed out
 * and signed in.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed-in driver's session (token, uid, phone), kept in the "user_store" preferences, and the
 * server addresses the app's requests go to (from AppSettings). A change between signed in and
 * signed out is told to the listeners registered with EventIdProvider.
 */
public final class UserStore {
    private static final UserStore INSTANCE = new UserStore();
    private static final String PREFS = "user_store";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_PHONE = "phone";

    private UserStore() {
    }

    public static UserStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppSettings.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public String getUid() {
        return prefs().getString(KEY_UID, null);
    }

    /**
     * Returns the same value as getUid.
     */
    public String getUserId() {
        return getUid();
    }

    public String getPhone() {
        return prefs().getString(KEY_PHONE, null);
    }

    /**
     * A stored empty token counts as signed out, just as a missing one does.
     */
    public boolean isLoggedIn() {
        String token = getToken();
        return token != null && !token.isEmpty();
    }

    /** The user's identity as request params: token and uid. */
    public Map<String, Object> getUserParams() {
        // LinkedHashMap keeps token before uid. Either value is null when nothing is stored.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(KEY_TOKEN, getToken());
        params.put(KEY_UID, getUid());
        return params;
    }

    /** Stores a signed-in session; listeners hear of it if the driver was signed out. */
    public void login(String token, String uid, String phone) {
        // Read before the write, so only a change from signed out to signed in is dispatched.
        // Logging in again over a session, or with an empty token, tells no one.
        boolean was = isLoggedIn();
        // commit writes synchronously, so the isLoggedIn check below already sees the new token.
        prefs().edit().putString(KEY_TOKEN, token).putString(KEY_UID, uid).putString(KEY_PHONE, phone).commit();
        if (!was && isLoggedIn()) EventIdProvider.getInstance().dispatchLoginStateChanged(true);
    }

    /** Drops the session; listeners hear of it if the driver was signed in. */
    public void logout() {
        if (!isLoggedIn()) return;
        // Listeners are told before the prefs are cleared, so during the callback the old token,
        // uid and phone can still be read.
        EventIdProvider.getInstance().dispatchLoginStateChanged(false);
        // clear removes every key in this preferences file.
        prefs().edit().clear().commit();
    }

    /** The app server's base URL (setting "api_base_url"). */
    public String getBaseUrl() {
        // Read from AppSettings on each call; nothing here caches the addresses.
        return AppSettings.get("api_base_url");
    }

    /** The driver API's base URL (setting "api_v1_driver_url"). */
    public String getApiV1DriverUrl() {
        return AppSettings.get("api_v1_driver_url");
    }

    /** The analytics host (setting "omega_host"). */
    public String getOmegaHost() {
        return AppSettings.get("omega_host");
    }
}
