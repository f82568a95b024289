/*
 * Fetches event-vote details by passing the caller's parameter map and callback unchanged to
 * RpcServiceEventVote.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserEXPRepository(private val rpcServiceEventVote: RpcServiceEventVote) : IUserEXPRepository {

    override fun fetchEventVoteDetail(
        params: HashMap<String, Any>,
        callBack: RpcService.Callback<EventVoteDetail>
    ) {
        // The outcome arrives only through callBack, since this method returns nothing.
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }

}
