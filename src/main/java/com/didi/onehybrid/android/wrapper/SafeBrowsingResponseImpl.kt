/*
 * Forwards the three Safe Browsing choices (show an interstitial, proceed, go back to safety) to
 * the wrapped platform response; each call does nothing when none is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.SafeBrowsingResponse
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.ISafeBrowsingResponse

/**
 * The platform response type exists only from API 27.
 */
@RequiresApi(27)
class SafeBrowsingResponseImpl(val origin: SafeBrowsingResponse?) : ISafeBrowsingResponse {
    override fun showInterstitial(allowReporting: Boolean) {
        origin?.showInterstitial(allowReporting)
    }

    override fun proceed(report: Boolean) {
        origin?.proceed(report)
    }

    override fun backToSafety(report: Boolean) {
        origin?.backToSafety(report)
    }

    override fun getOriginEntity(): Any? = origin
}
