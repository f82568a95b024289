package com.didi.drn.exception

//软报警
class DRNSoftException(msg: String) : DRNException(msg)
