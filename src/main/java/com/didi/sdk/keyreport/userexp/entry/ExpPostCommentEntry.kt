package com.didi.sdk.keyreport.userexp.entry

/**
 * Reply of the car-circle service to a comment or a like.
 */
class ExpPostCommentEntry
