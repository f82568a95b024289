/*
 * Builds the source text for the home marketing popup from the remote toggle and its experiment
 * parameters.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.ToggleManager

/**
 * 首页营销弹窗工具类
 *
 */
object HomeMarketPopupUtil {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    /**
     * 获取sourceTxt
     *
     * @param serverSource 服务下发source字段
     */
    fun getSourceTxt(serverSource: String?): String {
        val switch = ToggleManager.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (switch.isEnable) {
            val experiment = switch.experiment()
            // With use_service 1 and a non-empty server source, that source wins; otherwise
            // control falls through to the template.
            if (experiment.getParam("use_service", 0) == 1) {
                if (!serverSource.isNullOrEmpty()) {
                    return serverSource
                }
            }
            val zxActMainPart = switch.experiment().getParam("zx_act_main_part", "")
            if (!zxActMainPart.isNullOrEmpty()) {
                val appName = DebugSwitch.getInstance().appName
                // For example, template "{AppName} offer" with app name "X" gives "X offer".
                return zxActMainPart.replace("{AppName}", appName)
            }
        }
        // Reached when the toggle is off or no template is configured.
        return ""
    }


}
