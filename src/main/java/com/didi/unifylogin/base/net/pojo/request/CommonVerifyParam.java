/*
 * Adds the fields of a code check to the common ones; the caller sets them after construction, and
 * the int fields default to 0.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

/**
 * Checks a code the user typed for a verify scene.
 */
public class CommonVerifyParam extends BaseParam {
    public String uid;
    public int scene;
    public int countryCode;
    public String code;

    public CommonVerifyParam(Context context, String token) {
        super(context, token);
    }
}
