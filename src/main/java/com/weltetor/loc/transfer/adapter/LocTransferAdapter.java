/*
 * Contract that LocTransferProxy looks up and forwards to: it starts and stops work, takes
 * ParamSink listeners, Controller objects and a ResultCallback, and accepts int modes, optionally
 * with string maps.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

/**
 * loc-transfer-adapter 的最高抽象
 * 一次性的参数通过 Map 传递
 */
@com.didichuxing.foundation.neheetdurhrdcqvpg.neheetdurhrdzlrpvol.neheetdurhrdcqvpg
public interface LocTransferAdapter {

    void start();

    void startWithParams(int type, Map<String, String> map);

    void stop();

    void attachListener(ParamSink sink);

    void attachController(Controller sink);

    void detachController(Controller sink);

    void setMode(int type);

    /**
     * Reached through LocTransferProxy.setMode(int, Map).
     */
    void setModeWithParams(int i, Map<String, String> s2sMode);

    //设置结果回调
    void setResultCallback(ResultCallback resultCallback);

    void detachListener(ParamSink sink);
}
