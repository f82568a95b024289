package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 滑动到顶部
 */
class GoTopEvent
