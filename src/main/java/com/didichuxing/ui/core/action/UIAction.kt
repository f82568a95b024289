/*
 * A single update operation applied to a UIComponent.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.UIComponent.UIClickCallback

interface UIAction {

    /**
     * Both defaults are null, so callers may omit either argument.
     */
    fun execute(component: UIComponent? = null, callback: UIClickCallback? = null)
}
