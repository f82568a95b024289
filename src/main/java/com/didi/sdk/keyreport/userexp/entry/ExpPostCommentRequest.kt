package com.didi.sdk.keyreport.userexp.entry

/**
 * Request body sent to the car-circle service.
 */
class ExpPostCommentRequest
