package com.didi.sdk.map.neheetdurhrdzlrpvol;

import com.didi.sdk.map.language.LanguageProvider;

/**
 * The map language holder under its scrambled name (as AddressParam calls it): the instance
 * getter and the language read hand on to LanguageProvider.
 */
public class neheetdurhrdzlrpvol_2 {

    private static final neheetdurhrdzlrpvol_2 INSTANCE = new neheetdurhrdzlrpvol_2();

    public static neheetdurhrdzlrpvol_2 neheetdurhrdzlrpvol() {
        return INSTANCE;
    }

    public String neheetdurhrdcqvpg() {
        return LanguageProvider.getInstance().getLanguage();
    }
}
