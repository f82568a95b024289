/*
 * Holds the Apollo switch and the polling interval for the serving-recovery report, cached in the
 * local storage "serving_recover_switch". Both values are read from storage once, when the object
 * is first initialized. The listener registered in init only writes to storage, so the getters see
 * an Apollo change only after the object is initialized again, such as on the next process start.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.StorageServiceFactory

/**
 * 司机接单后，被杀进程，拉起后自动到达该订单所在服务阶段
 * apollo 开关
 *
 */
object ServingRecoverControlApollo {
    private val mServingRecoverStorage = StorageServiceFactory.get()
        .getStorage("serving_recover_switch")

    private val mServingRecoverControl: Boolean = mServingRecoverStorage[SERVING_RECOVER_SWITCH, false]

    // 默认超时时间 单位：秒
    const val DEFAULT_MIN_DURATION: Int = 15
    private val mDuration: Int = mServingRecoverStorage[SERVING_RECOVER_DURATION, DEFAULT_MIN_DURATION]

    private const val SERVING_RECOVER_SWITCH: String = "SERVING_RECOVER_SWITCH"
    private const val SERVING_RECOVER_DURATION: String = "SERVING_RECOVER_DURATION"

    init {
        ApolloManager.getInstance().addListener("hhdriver_serving_recover_order_report_switch") { experimentResult ->
            // 订阅最新的 Apollo配置
            if (experimentResult != null && experimentResult.isOn()) {
                mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, true)
                // When the switch is on, the "duration" param is stored, with 15 seconds as the
                // fallback; when it is off, the stored duration is left unchanged.
                mServingRecoverStorage.put(SERVING_RECOVER_DURATION, experimentResult.params["duration", DEFAULT_MIN_DURATION])
            } else {
                // 关闭开关
                mServingRecoverStorage.put(SERVING_RECOVER_SWITCH, false)
            }
        }
    }

    /**
     * 接口兜底开关
     */
    fun getServingRecoverControl(): Boolean {
        return mServingRecoverControl
    }

    /**
     * 获取 Apollo 超时配置时间
     */
    fun getServingRecoverDuration(): Int {
        return mDuration
    }

}
