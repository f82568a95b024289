/*
 * Names the three ways a request's params are encoded for sending.
 */
package com.didi.sdk.foundation.net.core

/** How a NetRequest is sent: params in the query (GET), as a form (POST) or as a JSON object (POST_JSON). */
enum class NetRequestType {
    GET,
    POST,
    POST_JSON
}
