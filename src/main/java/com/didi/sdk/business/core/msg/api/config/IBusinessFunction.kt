package com.didi.sdk.business.core.msg.api.config

/** Business actions that the message-centre host supplies through MsgCenterConfig. */
interface IBusinessFunction
