/*
 * Singleton holding the DrnConfigs handed to init. configs is null until then, and a later init
 * replaces it.
 */
package com.didi.sdk.business.api

/** The React-Native (DRN) engine's entry: holds the configs it was set going with. */
class DrnEngine private constructor() {
    /**
     * Volatile with a private setter, so other threads see what init set and only init changes it.
     */
    @Volatile
    var configs: DrnConfigs? = null
        private set

    fun init(configs: DrnConfigs) {
        this.configs = configs
    }

    companion object {
        private val theInstance = DrnEngine()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
