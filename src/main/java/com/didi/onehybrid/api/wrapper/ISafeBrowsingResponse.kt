/*
 * Answers a Safe Browsing hit: show the warning, proceed, or go back.
 */
package com.didi.onehybrid.api.wrapper

interface ISafeBrowsingResponse : IOriginEntity {
    fun showInterstitial(allowReporting: Boolean)
    fun proceed(report: Boolean)
    fun backToSafety(report: Boolean)
}
