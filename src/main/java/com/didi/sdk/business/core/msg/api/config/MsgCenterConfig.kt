/*
 * Bundles the message center's pluggable parts, all nullable. The companion build function applies
 * a configuration block to a fresh Builder and returns its result, while Builder setters also
 * return the builder for chaining.
 */
package com.didi.sdk.business.core.msg.api.config

/**
 * 消息中心配置类
 */
class MsgCenterConfig(
        val businessFunction: IBusinessFunction?,
        val msgData: IMsgData?,
        val cardFactory: ICardFactory?,
        val tracker: MsgTracker.ITrackerDelegate?
) {

    companion object {

        /**
         * For example, build { msgData(source); cardFactory(factory) } yields a config with those
         * two parts set and businessFunction null.
         */
        fun build(block: Builder.() -> Unit): MsgCenterConfig {
            return Builder().apply(block).build()
        }
    }


    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null


        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            mCardFactory = cardFactory
            return this
        }

        /**
         * Each call creates a new config from the current fields, so one builder can produce
         * several configs.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }
    }
}
