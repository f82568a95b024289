package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer of dCheckIdCardStatus/index; only errno/errmsg are read. */
class NCheckIdStatusResponse : BaseNetResponse()

/** Answer of dLogin/index; errno LoginRelativeBiz.ERRNO_JUMP_WEB sends the driver to the web. */
class LoginResponse : BaseNetResponse()

/** Answer of dChangeTicket (switching to a sub-company); only errno/errmsg are read. */
class ChildCompanyResponse : BaseNetResponse()
