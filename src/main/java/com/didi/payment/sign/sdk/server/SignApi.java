/*
 * Describes four wallet sign endpoints under the /web_wallet/passenger path as RPC methods;
 * SignRepository builds an instance of this interface with the API host, then calls it. Each
 * method takes a parameter map built by SignRepository and a callback typed to the response bean,
 * which is SignResult, SignCancelResult or SignStatus. The interface also carries class-level
 * annotations, one naming HeaderInterceptor and one holding 30000L, and every callback parameter
 * is tagged with ThreadType.MAIN.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdhskwfexta;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdndurz;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdngmpam;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdovwhjauvc;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdqttky;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdvzzkvr;
import com.didichuxing.foundation.rpc.neheetdurhrdsjvdwnfzy;

import java.util.Map;

@neheetdurhrdhskwfexta(neheetdurhrdzlrpvol = 30000L)
@neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/web_wallet/passenger")
@neheetdurhrdndurz(neheetdurhrdzlrpvol = HeaderInterceptor.class)
public interface SignApi extends neheetdurhrdsjvdwnfzy {

    /**
     * 签约接口
     *
     * @see SignResult
     */
    @neheetdurhrdqttky(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdyxocz.class)
    @neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/withholdSign")
    @com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdzlrpvol_2.class)
    Object sign(@neheetdurhrdovwhjauvc(neheetdurhrdzlrpvol = "") Map<String, Object> params, @neheetdurhrdngmpam(neheetdurhrdzlrpvol = ThreadType.MAIN) neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignResult> userInfoCallback);

    /**
     * 取消签约
     *
     * @see SignCancelResult
     */
    @neheetdurhrdqttky(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdyxocz.class)
    @neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/withholdCancel")
    @com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdzlrpvol_2.class)
    Object cancelWithhold(@neheetdurhrdovwhjauvc(neheetdurhrdzlrpvol = "") Map<String, Object> params, @neheetdurhrdngmpam(neheetdurhrdzlrpvol = ThreadType.MAIN) neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignCancelResult> userInfoCallback);

    /**
     * 轮询查询签约状态接口
     *
     * @see SignStatus
     */
    @neheetdurhrdqttky(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdyxocz.class)
    @neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/withholdPollingQuery")
    @com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdzlrpvol_2.class)
    Object queryPollingStatus(@neheetdurhrdovwhjauvc(neheetdurhrdzlrpvol = "") Map<String, Object> params, @neheetdurhrdngmpam(neheetdurhrdzlrpvol = ThreadType.MAIN) neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignStatus> userInfoCallback);

    /**
     * 签约查询接口
     *
     * @see SignStatus
     */
    @neheetdurhrdqttky(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdyxocz.class)
    @neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/withholdSignInfo")
    @com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdzlrpvol_2.class)
    Object querySignInfo(@neheetdurhrdovwhjauvc(neheetdurhrdzlrpvol = "") Map<String, Object> params, @neheetdurhrdngmpam(neheetdurhrdzlrpvol = ThreadType.MAIN) neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignStatus> userInfoCallback);

}
