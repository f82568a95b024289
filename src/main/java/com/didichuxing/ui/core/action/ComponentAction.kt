/*
 * Holds a JSON payload and, when executed, hands it with the callback to the given component's
 * update.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.UIComponent.UIClickCallback
import org.json.JSONObject

/**
 * 一个具体的 [UIComponent] 组件的更新操作
 */
open class ComponentAction(private val mJSON: JSONObject?) : UIAction {

    override fun execute(component: UIComponent?, callback: UIClickCallback?) {
        // A null component makes execution do nothing; a null JSON is still passed through.
        component?.update(mJSON, callback)
    }
}
