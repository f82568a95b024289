/*
 * Adds the fields of a code request to the common ones; the caller fills them after construction,
 * and both phone and encryptedPhone stay null unless set.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

/**
 * Asks for a second-factor code by SMS (smsSendType 0); the phone goes plain or encrypted.
 */
public class MfaCodeMtParam extends BaseParam {
    public int smsSendType;
    public String uid;
    public int countryCode;
    public String phone;
    public String encryptedPhone;

    public MfaCodeMtParam(Context context, String token) {
        super(context, token);
    }
}
