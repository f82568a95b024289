/*
 * Factory interface that SmartCallManager requires at initialization and returns from
 * getSmartView.
 */
package com.didi.sdk.business.core.smartcall.api.integration

import android.view.View
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SmartCallViewFactory {
    /**
     * Returns a View for the given entity, or null.
     */
    fun createSmartCallView(securityCallEntity: SecurityCallEntity): View?
}
