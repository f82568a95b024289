package com.didi.sdk.business.api

/** The remote toggles read by name (off when unknown), under the name the home and memory code use. */
typealias ToggleManager = ApolloManager
