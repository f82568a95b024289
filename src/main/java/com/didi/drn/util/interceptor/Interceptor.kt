/*
 * A generic chain contract in which T is the type of the Response's data and V the type of the
 * request's value. proceed hands the request to the next step, and its IOException declaration
 * lets Java callers catch it.
 */
package com.didi.drn.util.interceptor

import java.io.IOException

interface Interceptor<T, V> {

    /**
     * Handles one step and returns a Response typed by T.
     */
    fun intercept(chain: Chain<T, V>): Response<T>

    interface Chain<T, V> {

        fun request(): ThrowableWrapper<V>

        @Throws(IOException::class)
        fun proceed(request: ThrowableWrapper<V>): Response<T>
    }
}
