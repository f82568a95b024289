/*
 * Single-method callback that receives a WebParams object, so it can be written as a lambda.
 */
package com.kf.universal.base.webparams.callback;

import com.kf.universal.base.web.WebParams;

public interface WebParamsCallback {
    void accept(WebParams params);
}
