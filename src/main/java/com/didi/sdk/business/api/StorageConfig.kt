package com.didi.sdk.business.api

/** How StorageService names its stores: [namePrefix] goes before every store's name. */
class StorageConfig(val namePrefix: String = "")
