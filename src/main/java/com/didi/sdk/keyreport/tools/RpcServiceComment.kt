/*
 * Both calls send the params map whole as the body and reply on the main thread; they differ in
 * path and result: a page of comments, or the comment settings.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Body
import com.didichuxing.foundation.rpc.annotation.Method
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Experience comments: the list and its settings.
 */
interface RpcServiceComment : RpcService {

    @Method(url = "comment/list")
    fun fetchCommentList(
        @Body("") params: HashMap<String, Any>,
        @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpCommentResult>
    )

    @Method(url = "comment/config")
    fun fetchCommentConfig(
        @Body("") params: HashMap<String, Any>,
        @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpCommentConfig>
    )
}

/**
 * Another name for the same interface, usable wherever RpcServiceComment is.
 */
typealias CommentRpcService = RpcServiceComment
