/*
 * Contract for fetching comment settings and comment pages, where each call takes a parameter map
 * and reports through an RpcService callback instead of a return value.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didichuxing.foundation.rpc.RpcService
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult

import java.util.HashMap

interface IUserExpCommentRepository {

    fun fetchCommentConfig(params: HashMap<String, Any>,  callBack:
    RpcService.Callback<ExpCommentConfig>)

    fun fetchCommentList(params: HashMap<String, Any>,  callBack:
    RpcService.Callback<ExpCommentResult>)

}
