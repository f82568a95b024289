/*
 * Supplies extra string key-value parameters, registered through
 * WebParamsHelper.registerExtraParams.
 */
package com.kf.universal.base.webparams.callback;

import java.util.HashMap;

public interface ExtraParamsSupplier {
    HashMap<String, String> getExtraParams();
}
