/*
 * Abstract source of UserExpCommentRepository instances, with one locator created lazily and then
 * shared.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

abstract class UserExpCommentServiceLocator {

    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {

        private var instance: UserExpCommentServiceLocator? = null

        fun instance(): UserExpCommentServiceLocator {
            // The first call creates a CommentServiceLocator and stores it, and later calls return
            // that same object.
            return instance ?: CommentServiceLocator()
                .also {
                    instance = it
                }
        }
    }
}
