/*
 * Invite result callbacks; both default to no-ops, so implementers override only what they need.
 */
package com.didi.sdk.business.core.sfc.api.invite

interface IOnInviteResultListener {

    /**
     * 代叫完成
     */
    fun onInviteFinish(){}

    /**
     * 代叫异常
     */
    fun onInviteError(){}

}
