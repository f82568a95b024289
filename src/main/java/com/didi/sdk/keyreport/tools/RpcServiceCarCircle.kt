/*
 * Each method sends its request object whole as the body to the path named in @Method and hands
 * the reply to the callback on the main thread. All three replies are an ExpPostCommentEntry.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Body
import com.didichuxing.foundation.rpc.annotation.Method
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Car circle: post a comment, like and unlike.
 */
interface RpcServiceCarCircle : RpcService {

    @Method(url = "comment/post")
    fun postExpComment(
        @Body("") request: ExpPostCommentRequest,
        @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpPostCommentEntry>
    )

    /**
     * Like and unlike take the same ExpGreatRequest and differ only in their path.
     */
    @Method(url = "great/add")
    fun addExpGreat(
        @Body("") request: ExpGreatRequest,
        @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpPostCommentEntry>
    )

    @Method(url = "great/del")
    fun delExpGreat(
        @Body("") request: ExpGreatRequest,
        @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpPostCommentEntry>
    )
}
