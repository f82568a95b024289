/*
 * The one call sends the params map whole as the body and hands the decoded EventVoteDetail to the
 * callback on the main thread.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Body
import com.didichuxing.foundation.rpc.annotation.Method
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Road-event votes of the map POI service.
 */
interface RpcServiceEventVote : RpcService {

    @Method(url = "event/vote/detail")
    fun fetchEventVoteDetail(
        @Body("") params: HashMap<String, Any>,
        @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<EventVoteDetail>
    )
}

/** The map POI service is the event-vote service. */
typealias MapPoiRpcService = RpcServiceEventVote
