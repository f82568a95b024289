/*
 * Carries car-circle writes: posting a comment, and adding or removing a "great" mark. Each write
 * is forwarded to RpcServiceCarCircle with the caller's request and callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

class UserExpCarCircleRepository(private val rpcServiceCarCircle: RpcServiceCarCircle) :
    IUserExpCarCircleRepository {

    override fun postExpComment(request: ExpPostCommentRequest,
                                callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.postExpComment(request, callBack);
    }

    /**
     * Adding and removing a great both take ExpGreatRequest and report back as
     * ExpPostCommentEntry, the same type a posted comment returns, so one callback type serves all
     * three calls.
     */
    override fun addExpGreat(request: ExpGreatRequest,
                             callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.addExpGreat(request, callBack);
    }

    override fun delExpGreat(request: ExpGreatRequest,
                             callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack);
    }

}
