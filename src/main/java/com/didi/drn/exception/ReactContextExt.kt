package com.didi.drn.exception

import com.facebook.drn.api.RNContainer
import com.facebook.react.bridge.ReactApplicationContext

/**
 * The container showing the React root [rootViewTag] (-1: unknown) belongs to: the Activity that
 * hosts this context's React content, when it is a container.
 */
internal fun ReactApplicationContext.resolveContainer(rootViewTag: Int): RNContainer? =
    currentActivity as? RNContainer
