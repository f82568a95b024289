/*
 * Pairs each home list item with an integer view type code and an untyped, nullable payload
 * through ItemData. The codes live in the ItemViewType annotation's companion, and getType carries
 * that annotation to mark it as returning one of them.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {
    interface ItemData {

        @ItemViewType
        fun getType(): Int

        fun getData(): Any?
    }

    annotation class ItemViewType {
        /**
         * The thirteen codes are all distinct but not contiguous, ranging from 0 to 22.
         */
        companion object {
            const val TYPE_MESSAGE_CARD_WEAK = 10    // 消息卡片（弱）
            const val TYPE_MSG_CARD_NORMAL = 11      // 消息卡片（通用）
            const val TYPE_MSG_CARD_SERVE_NOTICE = 12    // 服务通知消息卡片
            const val TYPE_MSG_CARD_WITH_PICTURE = 14    // 消息卡片带大图
            const val TYPE_HOME_CARD = 5             // 首页卡片
            const val TYPE_HOME_GROWTH_SYSTEM = 6   // 成长体系
            const val TYPE_LOC = 7
            const val TYPE_REWARD_LIST_HEADER = 21
            const val TYPE_REWARD_BANNER_CARD = 20
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 22// H5容器卡片
            const val TYPE_HEADER = 3             // 头部布局
            const val TYPE_PLATFORM_RULES = 16     // 平台规则
            const val JIN_GANG_WEI = 0   // 金刚位
        }
    }
}
