package com.didi.sdk.keyreport.userexp.entry

/**
 * A page of experience comments sent by the comment service.
 */
class ExpCommentResult
