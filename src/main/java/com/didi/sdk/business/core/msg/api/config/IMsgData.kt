/*
 * Asynchronous paged message source: given tab type, page number and size, it delivers a PagerInfo
 * through the callback.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 通用消息数据生成器
 */
interface IMsgData {

    fun createData(tabType: Int, pageNo: Int, pageSize: Int,
                   callback: NetRequestCallback<PagerInfo>)

}
