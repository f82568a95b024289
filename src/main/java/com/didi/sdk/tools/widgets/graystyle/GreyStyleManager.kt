/*
 * Greys the app's look when a flag kept in a host-supplied storage is on, using one lazily created
 * NormalGreyStyleStrategy. init must run first: it passes the white-list to the strategy, keeps
 * the storage, applies the strategy to the app at once if the stored flag is on, and sets the
 * request callback so each new flag value is stored. hookActivity then hands each activity to the
 * strategy while the stored flag is on.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy
import kotlin.jvm.JvmStatic

object GreyStyleManager {

    private val mStyleStrategy : GreyStyleStrategy by lazy(::getGreyStyleStrategy)

    private var mBizStorage : GreyStyleFlagStorage? = null

    private fun getGreyStyleStrategy() : NormalGreyStyleStrategy = NormalGreyStyleStrategy()

    /**
     * 初始化灰度皮肤
     *
     * @param app 当前 application，从 [android.app.Application.onCreate] 中直接传入
     * @param bizRequest 灰度标记请求器，灰度标记返回逻辑由业务侧实现
     * @param bizStorage 灰度标记存储器，灰度标记存储逻辑由业务侧实现
     * @param whitePage 白名单页面列表，上述页面不会应用【灰度皮肤】逻辑
     */
    @JvmStatic
    fun init(
        app : Application,
        bizRequest : GreyStyleFlagRequest,
        bizStorage : GreyStyleFlagStorage,
        whitePage : List<String>
    ) {
        // 设置白名单
        mStyleStrategy.whitePage = whitePage
        // 缓存外部存储器
        mBizStorage = bizStorage
        
        // 如果当前灰度标记为开启，那么直接开启【灰度皮肤】
        if (bizStorage.isGreyFlag) {
            mStyleStrategy.apply(app)
        }

        // 监听【灰度配置】请求更新回调
        bizRequest.callback = object : GreyStyleFlagRequest.Callback {
            override fun onEnabled() {
                // 灰度配置请求返回，如果是开启状态，存起来，下次启动直接生效
                bizStorage.setGreyFlag(true)
            }

            override fun onDisabled() {
                bizStorage.setGreyFlag(false)
            }
        }
    }

    @JvmStatic
    fun hookActivity(activity : Activity) {
        // 灰度标记没开启就不 hook 了
        if (mBizStorage?.isGreyFlag != true) return
        mStyleStrategy.hookActivity(activity)
    }

}
