/*
 * Sends analytics events through Omega.trackEvent. reportApm always files its map under
 * REPORT_KEY.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {

    private const val REPORT_KEY = "tech_jvmti_apm"

    /**
     * These are keys and values that callers can put in the reportApm map. Nothing in this object
     * reads them itself.
     */
    const val JVMTI_STATE = "jvmti_state"
    const val ERROR = "error"
    const val INFO = "info"

    const val DISABLE = "disable"
    const val ENABLE = "enable"

    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"

    override fun report(key: String, info: Map<String, Any?>) {
        Omega.trackEvent(key, info)
    }

    /**
     * The map is passed to Omega unchanged.
     */
    fun reportApm(value: Map<String, Any?>) {
        report(REPORT_KEY, value)
    }
}
