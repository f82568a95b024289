/*
 * Supplies the default comment repository, built on a CommentRpcService that points at a fixed
 * base URL.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.getCommentRpcService
import com.didi.sdk.keyreport.tools.CommentRpcService
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {
    /**
     * A new UserExpCommentRepository is constructed on every call. Reuse comes only from the
     * locator singleton held in the base class.
     */
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        return UserExpCommentRepository(
            getCommentRpcService(
                context,
                CommentRpcService::class.java,
                "https://eco-map.service.example/"
            )
        )
    }
}
