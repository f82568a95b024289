package com.didi.sdk.business.api

/** The remote toggles read by name with the answer to give when unknown, under the name the voice and push code use. */
typealias ToggleService = ApolloManager
