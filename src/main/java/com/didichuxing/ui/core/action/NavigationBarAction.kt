package com.didichuxing.ui.core.action

import org.json.JSONObject

/**
 * 导航栏组件的更新操作
 */
class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
