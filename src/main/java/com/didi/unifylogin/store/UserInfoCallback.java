package com.didi.unifylogin.store;

import com.didi.sdk.business.api.UserStore;

/**
 * The signed-in user as the sign-in module sees it: the app's session.
 */
public class UserInfoCallback {
    private static final UserInfoCallback INSTANCE = new UserInfoCallback();

    public static UserInfoCallback getInstance() {
        return INSTANCE;
    }

    /** The uid, or null when signed out. */
    public String getUid() {
        return UserStore.getInstance().getUid();
    }
}
