/*
 * The fields every passport request shares: packageName is read from the context when the
 * parameter is built, and the caller supplies token.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

/**
 * What every passport request carries: the flow's token and the calling app.
 */
public class BaseParam {
    public String token;
    public String packageName;

    public BaseParam(Context context, String token) {
        this.token = token;
        this.packageName = context.getPackageName();
    }
}
