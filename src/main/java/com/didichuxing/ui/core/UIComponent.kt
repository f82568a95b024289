package com.didichuxing.ui.core

import org.json.JSONObject

/**
 * 可通过 JSON 数据更新的 UI 组件
 */
interface UIComponent {

    interface UIClickCallback {
        fun onClick(clickId: String?)
    }

    /**
     * Both the JSON and the click callback may be null.
     */
    fun update(json: JSONObject?, callback: UIClickCallback?)

}
