package com.didi.sdk.business.core.smartcall.api.integration

/** Host hook for uploading the state of an incoming call; kept by SmartCallManager. */
interface UploadCallStatus
