package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.neheetdurhrdsjvdwnfzy;

/**
 * Puts the sign server calls behind typed arguments, so callers pass values instead of request
 * maps; SignRepository implements it by mapping each argument to a request field.
 */
public interface SignDataSource {
    void sign(int channelId, int bindType, String appId, String returnUrl, String callbackParams, neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignResult> callback);

    void cancelSign(int channelId, int actionType, neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignCancelResult> callback);

    /**
     * In SignRepository, pollingTimes is always sent, while actionType is dropped unless it is
     * above zero.
     */
    void pollSignStatus(int channelId, int pollingTimes, int actionType, neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignStatus> callback);

    void querySignInfo(neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignStatus> callback);
}
