package com.didi.sdk.business.core.msg.api.model

/** Event a message card sends when its unread count changes. */
class UnReadMsgCountChangedMsg
