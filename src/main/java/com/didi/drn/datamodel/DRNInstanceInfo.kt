package com.didi.drn.datamodel

/** Which bundle and JS module a container's instance runs. */
data class DRNInstanceInfo(val bundleName: String, val moduleName: String)
