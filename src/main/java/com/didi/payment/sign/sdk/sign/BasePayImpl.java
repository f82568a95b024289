/*
 * Subclasses set callback and then call querySignResult or pollSignResult. Each call builds a new
 * SignRepository on the context and hands it a new Reply. Reply's outcome goes through report,
 * which tells the listener. The static timeout is shared by every instance and is sent with both
 * the poll and the result.
 */
package com.didi.payment.sign.sdk.sign;

import android.content.Context;

import com.didi.payment.sign.sdk.open.callback.SignListener;
import com.didi.payment.sign.sdk.open.result.ErrorCode;
import com.didi.payment.sign.sdk.open.result.SignActions;
import com.didi.payment.sign.sdk.server.SignRepository;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.neheetdurhrdsjvdwnfzy;

import java.io.IOException;

/**
 * What the channels share: asking the wallet server whether the agreement is now signed, and
 * telling the caller's SignListener (SUCCESS with onSuccess, else FAILURE with onFailure).
 */
public abstract class BasePayImpl {
    /**
     * The channel id the sign state is asked for (the channel sets it; shared by all instances).
     */
    public static int timeout;

    protected Context context;
    /**
     * Must be set before a query; while it is null, report drops every result.
     */
    protected SignListener callback;

    public BasePayImpl(Context context) {
        this.context = context;
    }

    /** Asks once for the sign info. */
    protected void querySignResult() {
        new SignRepository(context).querySignInfo(new Reply());
    }

    /** One poll of the sign state (action QUERY_STATUS). */
    protected void pollSignResult() {
        // Sends the shared timeout, the count 1 and the QUERY_STATUS action.
        new SignRepository(context).pollSignStatus(timeout, 1, SignActions.ActionType.QUERY_STATUS, new Reply());
    }

    private void report(boolean signed, String msg) {
        if (callback == null) {
            return;
        }
        // onResult always comes first, with the code, timeout as text and the message; exactly one
        // of onSuccess or onFailure then follows.
        callback.onResult(signed ? ErrorCode.SUCCESS : ErrorCode.FAILURE, String.valueOf(timeout), msg);
        if (signed) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    private class Reply implements neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignStatus> {
        @Override
        public void onSuccess(SignStatus status) {
            // A null status, a nonzero errno or any status other than SIGNED all count as failure;
            // for example, errno 0 with status 0 reports FAILURE with the server's errmsg.
            report(status != null && status.errno == 0 && status.status == SignStatus.SIGNED, status == null ? null : status.errmsg);
        }

        @Override
        public void onFailure(IOException exception) {
            // A failed call reports FAILURE with the exception's message, which may be null.
            report(false, exception.getMessage());
        }
    }
}
