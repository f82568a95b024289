package com.didi.sdk.business.core.sfc.home.model.event

//发布行程请求成功
class PublishTravelSuccessEvent
