/*
 * Interface with one method reporting, for a given Android Context, whether support is present.
 */
package com.weltetor.loc.transfer.adapter;

import android.content.Context;

@com.didichuxing.foundation.neheetdurhrdcqvpg.neheetdurhrdzlrpvol.neheetdurhrdcqvpg
public interface SupportChecker {
    boolean isSupported(Context params);
}
