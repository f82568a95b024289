/*
 * Being Serializable, the config and its nested load-mode enum can be written to serialized state.
 * Only loadMode can change after construction, and it starts as MULTI_MODULE.
 */
package com.didi.drn.core

import java.io.Serializable

/** What a DRN instance renders: the bundle urls to load, the JS module to start, and how to load. */
class DRNInstanceConfig(
    val urls: List<String>,
    val moduleName: String,
    var loadMode: DRNInstanceLoadMode = DRNInstanceLoadMode.MULTI_MODULE
) : Serializable {
    enum class DRNInstanceLoadMode { SINGLE_MODULE, MULTI_MODULE }
}
