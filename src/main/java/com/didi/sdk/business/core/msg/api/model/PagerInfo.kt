package com.didi.sdk.business.core.msg.api.model

/** One page of messages of a message-centre tab, as IMsgData delivers it. */
class PagerInfo
