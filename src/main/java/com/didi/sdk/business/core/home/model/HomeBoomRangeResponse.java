package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** Reply of the home API; its callers read only errno and errmsg. */
public class HomeBoomRangeResponse extends BaseNetResponse {
}
