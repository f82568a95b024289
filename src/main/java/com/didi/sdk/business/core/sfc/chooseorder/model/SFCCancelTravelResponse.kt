package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of cancelling a travel; errno tells whether it worked. */
class SFCCancelTravelResponse : BaseNetResponse()
