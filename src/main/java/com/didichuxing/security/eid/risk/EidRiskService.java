/*
 * Declares three HTTP calls on one risk-gateway service, each bound by annotation to its own path:
 * applying for a session id, fetching guide data, and recording document information. Every method
 * takes a request bean, a String-to-Object Map and a callback parameterised by its result type,
 * and returns Object. All three carry the same "application/json" content value and
 * neheetdurhrdyxocz class, and mark the callback with ThreadType.MAIN. record differs from the
 * other two: its result is a plain String, and its neheetdurhrdcqvpg annotation names
 * neheetdurhrdkxvepnlyl rather than the gson neheetdurhrdzlrpvol_2 class.
 */
package com.didichuxing.security.eid.risk;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.neheetdurhrdyxocz;
import com.didichuxing.foundation.neheetdurhrdzlrpvol.neheetdurhrdkxvepnlyl;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdndurz;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdngmpam;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdovwhjauvc;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdqttky;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdvzzkvr;
import com.didichuxing.foundation.rpc.neheetdurhrdsjvdwnfzy;
import com.didichuxing.security.eid.bean.EidSessionIdParam;
import com.didichuxing.security.eid.bean.GuideParam;
import com.didichuxing.security.eid.bean.GuideResult;
import com.didichuxing.security.eid.bean.RecordParam;
import com.didichuxing.security.eid.bean.SessionIdResult;

import java.util.Map;

/**
 * The interceptor is named once here on the interface instead of on each method, and the interface
 * extends neheetdurhrdsjvdwnfzy, whose nested neheetdurhrdzlrpvol_2 type is the callback type
 * every method uses. The request bean and the Map are each tagged with an annotation whose value
 * is an empty string; the bean's annotation is
 * com.didichuxing.foundation.rpc.annotation.neheetdurhrdzlrpvol_2, which is distinct from the
 * callback's nested type of the same simple name.
 */
@neheetdurhrdndurz(neheetdurhrdzlrpvol = BizAccessInterceptor.class)
public interface EidRiskService extends neheetdurhrdsjvdwnfzy {

    /**
     * 申请sessionId
     */
    @neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/sec/risk-gateway/common/dd_eid_apply_sessionid")
    @com.didichuxing.foundation.net.rpc.http.neheetdurhrdzlrpvol.neheetdurhrdndurz(neheetdurhrdzlrpvol = "application/json")
    @com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdzlrpvol_2.class)
    @neheetdurhrdqttky(neheetdurhrdzlrpvol = neheetdurhrdyxocz.class)
    Object applySessionId(@com.didichuxing.foundation.rpc.annotation.neheetdurhrdzlrpvol_2(neheetdurhrdzlrpvol = "") EidSessionIdParam param, @neheetdurhrdovwhjauvc(neheetdurhrdzlrpvol = "") Map<String, Object> map,
                          @neheetdurhrdngmpam(neheetdurhrdzlrpvol = ThreadType.MAIN) neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SessionIdResult> callback);

    /**
     * 请求引导信息
     */
    @neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/sec/risk-gateway/common/dd_eid_guide")
    @com.didichuxing.foundation.net.rpc.http.neheetdurhrdzlrpvol.neheetdurhrdndurz(neheetdurhrdzlrpvol = "application/json")
    @com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg(neheetdurhrdzlrpvol = com.didichuxing.foundation.gson.neheetdurhrdzlrpvol_2.class)
    @neheetdurhrdqttky(neheetdurhrdzlrpvol = neheetdurhrdyxocz.class)
    Object guide(@com.didichuxing.foundation.rpc.annotation.neheetdurhrdzlrpvol_2(neheetdurhrdzlrpvol = "") GuideParam param, @neheetdurhrdovwhjauvc(neheetdurhrdzlrpvol = "") Map<String, Object> map,
                 @neheetdurhrdngmpam(neheetdurhrdzlrpvol = ThreadType.MAIN) neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<GuideResult> callback);

    /**
     * 登记证件信息
     */
    @neheetdurhrdvzzkvr(neheetdurhrdzlrpvol = "/sec/risk-gateway/common/dd_eid_record")
    @com.didichuxing.foundation.net.rpc.http.neheetdurhrdzlrpvol.neheetdurhrdndurz(neheetdurhrdzlrpvol = "application/json")
    @com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg(neheetdurhrdzlrpvol = neheetdurhrdkxvepnlyl.class)
    @neheetdurhrdqttky(neheetdurhrdzlrpvol = neheetdurhrdyxocz.class)
    Object record(@com.didichuxing.foundation.rpc.annotation.neheetdurhrdzlrpvol_2(neheetdurhrdzlrpvol = "") RecordParam param, @neheetdurhrdovwhjauvc(neheetdurhrdzlrpvol = "") Map<String, Object> map,
                 @neheetdurhrdngmpam(neheetdurhrdzlrpvol = ThreadType.MAIN) neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<String> callback);
}
