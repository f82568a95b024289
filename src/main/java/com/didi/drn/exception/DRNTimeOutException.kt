package com.didi.drn.exception

//超时消息
class DRNTimeOutException(msg: String) : DRNFatalException(msg)
