/*
 * Declares the reset hook of the config service. ConfigManager supplies the implementation, which
 * reruns the config init.
 */
package com.didi.sdk.business.api

/** Contract of the app config service. */
interface ConfigServiceProvider {

    /** Drops the app config held now and fetches it again. */
    interface ConfigReset {
        /**
         * Option carries no fields, so callers pass either null or a bare instance.
         */
        fun reset(option: Option?)

        /** How to reset; null resets everything. */
        class Option
    }
}
