package com.didi.sdk.map.neheetdurhrdzlrpvol;

import com.didi.sdk.map.language.UserInfoCallback;

/**
 * The map language holder under its scrambled name (as AddressParam calls it): the instance
 * getter and the language read hand on to UserInfoCallback.
 */
public class neheetdurhrdzlrpvol_2 {

    private static final neheetdurhrdzlrpvol_2 INSTANCE = new neheetdurhrdzlrpvol_2();

    public static neheetdurhrdzlrpvol_2 neheetdurhrdzlrpvol() {
        return INSTANCE;
    }

    public String neheetdurhrdcqvpg() {
        return UserInfoCallback.getInstance().getLanguage();
    }
}
