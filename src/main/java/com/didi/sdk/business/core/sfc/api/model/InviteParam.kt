package com.didi.sdk.business.core.sfc.api.model

import java.io.Serializable

/** What an invite (代叫) is made from; handed through IOrderInviteManager. */
class InviteParam : Serializable
