package com.didi.sdk.keyreport.userexp.entry

/**
 * Comment settings sent by the comment service.
 */
class ExpCommentConfig
