package com.didi.sdk.business.api

/** The app's named key-value stores, under the name the settings and recovery code use. */
typealias StorageServiceFactory = KVStorageFactory
