/*
 * Singleton facade over UserStore, DriverInfo, AppSettings, LoginEventCenter and OnlineStateApi.
 * The only driver-related state it keeps itself is the sign-in listeners and one event id per run.
 * Several getters are aliases: getTicket for getToken, getUserId and getDriverId for getUid,
 * getDriverPhoneNum for getPhone. dispatchLoginStateChanged is package-private, so only code in
 * this package announces sign-in and sign-out, first to LoginEventCenter and then to each
 * listener.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.core.carstatus.api.OnlineStateApi;
import com.didi.sdk.foundation.passport.driver.DriverInfo;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Who the driver is, for requests and tracking: the session from UserStore, the driver's profile
 * from the "driverInfo" preferences (DriverInfo), the app's keys from AppSettings. It also holds the
 * listeners that hear when the driver signs in or out.
 */
public final class EventIdProvider {
    private static final EventIdProvider INSTANCE = new EventIdProvider();

    /**
     * A copy-on-write set, so listeners may add or remove themselves while a dispatch iterates. A
     * listener added twice is held once.
     */
    private final Set<DriverInfoServiceProvider.LoginStateChangedListener> loginListeners =
            new CopyOnWriteArraySet<>();
    /** One id per run of the app, to tie together the events of that run. */
    private final String eventId = UUID.randomUUID().toString();

    private EventIdProvider() {
    }

    public static EventIdProvider getInstance() {
        return INSTANCE;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        // null is ignored here. remove passes null through to the set, where it matches nothing.
        if (listener != null) loginListeners.add(listener);
    }

    public void removeLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        loginListeners.remove(listener);
    }

    /** The login session the business modules follow (LoginEventCenter). */
    public LoginEventCenter getLoginSession() {
        return LoginEventCenter.getInstance();
    }

    public void addLoginListener(LoginEventCenter.LoginStateListener listener) {
        LoginEventCenter.getInstance().addListener(listener);
    }

    public boolean isOnline() {
        return OnlineStateApi.getInstance().isOnline();
    }

    /** Tells the login session and every listener that the driver signed in or out. */
    void dispatchLoginStateChanged(boolean isLogin) {
        // LoginEventCenter hears first, so its state is updated before the other listeners run.
        // The uid is read at dispatch time, from whatever UserStore holds then.
        if (isLogin) LoginEventCenter.getInstance().notifyLogin(getUid());
        else LoginEventCenter.getInstance().notifyLogout(getUid());
        for (DriverInfoServiceProvider.LoginStateChangedListener listener : loginListeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    /**
     * Reports whether UserStore holds a signed-in session.
     */
    public boolean isEnabled() {
        return UserStore.getInstance().isLoggedIn();
    }

    public String getEventId() {
        return eventId;
    }

    /** The signed-in driver's uid, "" when signed out (used to key per-driver state). */
    public String getCurrentId() {
        String uid = getUid();
        // Example: when signed out with a null uid this gives "", so the result can key maps
        // without null checks.
        return uid == null ? "" : uid;
    }

    public String getToken() {
        return UserStore.getInstance().getToken();
    }

    public String getTicket() {
        return getToken();
    }

    public String getUid() {
        return UserStore.getInstance().getUid();
    }

    public String getUserId() {
        return getUid();
    }

    public String getDriverId() {
        return getUid();
    }

    public String getPhone() {
        return UserStore.getInstance().getPhone();
    }

    public String getDriverPhoneNum() {
        return getPhone();
    }

    /**
     * Both keys come from AppSettings and are "" when neither an override nor the resource exists.
     */
    public String getPid() {
        return AppSettings.get("product_id");
    }

    public String getAppKey() {
        return AppSettings.get("app_key");
    }

    /**
     * Looked up on each call with the current context; nothing is cached here.
     */
    private DriverInfo driverInfo() {
        return DriverInfo.getInstance(AppSettings.getContext());
    }

    public String getCarType() {
        return driverInfo().getCarType();
    }

    public String getCarLevel() {
        // These return null when the field was never stored, since null is the default they pass.
        return driverInfo().getString("car_level", null);
    }

    public String getRegisteredCity() {
        return driverInfo().getString(DriverInfo.cityId, null);
    }

    public String getBusinessId() {
        return driverInfo().getString(DriverInfo.businessId, null);
    }

    public String getCoopMode() {
        return driverInfo().getString(DriverInfo.coopMode, null);
    }
}
