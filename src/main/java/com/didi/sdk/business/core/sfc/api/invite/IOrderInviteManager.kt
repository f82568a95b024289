/*
 * Contract for sending an invite and jumping to travel details, with register and unregister calls
 * for result listeners; the per-call listener defaults to null, so callers may pass none.
 */
package com.didi.sdk.business.core.sfc.api.invite

import com.didi.sdk.business.core.sfc.api.model.InviteParam

interface IOrderInviteManager {
    /**
     * 注册邀请代叫结果监听
     */
    fun registerInviteResultListener(listener: IOnInviteResultListener)

    /**
     * 取消注册邀请代叫结果监听
     */
    fun unregisterInviteResultListener(listener: IOnInviteResultListener)

    /**
     * 邀请代叫
     * @param param 邀请信息
     * @param listener 邀请完成回调
     */
    fun inviteAndJumpTravelDetail(
        param: InviteParam?,
        listener: IOnInviteResultListener? = null
    )
}
