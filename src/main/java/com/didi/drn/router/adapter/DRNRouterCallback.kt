/*
 * A single-method callback that receives a Result from the router adapter.
 */
package com.didi.drn.router.adapter

interface DRNRouterCallback {
    fun onResult(result: Result)
}
