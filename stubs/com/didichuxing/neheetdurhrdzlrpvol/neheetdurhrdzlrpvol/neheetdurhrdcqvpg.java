/*
 * Stand-in for the logging core under its scrambled name (as the code calls it): the instance
 * getter and log call hand on to com.didichuxing.logging.core.Logger.
 */
package com.didichuxing.neheetdurhrdzlrpvol.neheetdurhrdzlrpvol;

import com.didichuxing.logging.core.Logger;

public final class neheetdurhrdcqvpg {

    private static final neheetdurhrdcqvpg INSTANCE = new neheetdurhrdcqvpg();

    private neheetdurhrdcqvpg() {
    }

    public static neheetdurhrdcqvpg neheetdurhrdzlrpvol() {
        return INSTANCE;
    }

    public void neheetdurhrdcqvpg(String msg) {
        Logger.getInstance().log(msg);
    }
}
