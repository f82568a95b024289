/*
 * Registers a DLocationPlugin under alias_default that overrides nothing.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(
    alias = "alias_default",
    value = DLocationPlugin::class
)
class DefaultDLocationPlugin : DLocationPlugin
