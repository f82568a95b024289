package com.didi.onehybrid.api.delegate

/** Tells the hybrid engine about the app it runs in. */
interface AppRuntimeInfoDelegate
