package com.didi.drn.router.adapter

/** The outcome of opening a DRN route: [code] 0 on success, else why it failed ([message]). */
class Result(val code: Int, val message: String = "")
