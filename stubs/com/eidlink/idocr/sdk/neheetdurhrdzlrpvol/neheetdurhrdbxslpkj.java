// Stand-in for the Eidlink eID SDK (not served): the init listener (no argument: success; a code:
// failure).
package com.eidlink.idocr.sdk.neheetdurhrdzlrpvol;

public interface neheetdurhrdbxslpkj {
    void neheetdurhrdzlrpvol();

    void neheetdurhrdzlrpvol(int errorCode);
}
