package com.didi.sdk.business.api

// The names the foundation code uses for the app's toggle and storage facades.

/** Remote toggles read with a change listener (DriverDRNApollo). */
typealias ApolloProvider = ApolloManager

/** Remote toggles read as experiment results (PrivacyParamsApollo, ParserErrorControlApollo). */
typealias ApolloToggleManager = ApolloManager

/** Remote switches observed with a default (LocationReportControlApollo). */
typealias ApolloSwitchManager = ApolloManager

/** The named key-value stores (DriverDRNApollo). */
typealias ServiceProviderFactory = KVStorageFactory

/** The named key-value stores (ParserErrorControlApollo). */
typealias KVStorageManager = KVStorageFactory
