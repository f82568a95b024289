// Stand-in for the Eidlink eID SDK (not served): one SDK instance; neheetdurhrdcqvpg() releases it.
package com.eidlink.idocr.sdk;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

public class neheetdurhrdcqvpg_2 {
    private EidlinkInitParams params;

    neheetdurhrdcqvpg_2(EidlinkInitParams params) {
        this.params = params;
    }

    public void neheetdurhrdcqvpg() {
        params = null;
    }
}
