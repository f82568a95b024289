/*
 * Wraps the one MessageService found by the service loader. Every call goes through a nullable
 * service, so with no registered provider each method does nothing and getPushHost returns null.
 */
package com.didi.sdk.business.api.messaging

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The app's way into push: the MessageService registered in META-INF/services (PushMessageService,
 * over PushCenter). [getReceiver] takes the business listeners; [getPushHost] is the push setup the
 * service was given.
 */
class PushMessageCenter private constructor() {
    /**
     * Resolved lazily and only once, so a provider that is missing at the first call stays null
     * for the life of the process.
     */
    private val service: MessageService? by lazy { ServiceLoader.load(MessageService::class.java).get() }

    fun getPushHost(): PushConfig? = service?.getState()

    /** Adds and removes the listeners of the push messages the business code handles. */
    inner class Receiver internal constructor() {
        // Common listeners are added with publishDPush and removed with removeDPush.
        fun register(listener: CommonDiPushListener) {
            service?.publishDPush(listener)
        }

        fun unregister(listener: CommonDiPushListener) {
            service?.removeDPush(listener)
        }

        /** A listener of typed (DMC) push messages. */
        fun register(listener: DmcDiPushListener<*>) {
            service?.subscribe(listener)
        }
    }

    /**
     * Created once per center. As an inner class it reaches this center's service, so getReceiver
     * always hands out the same Receiver.
     */
    private val receiver = Receiver()

    companion object {
        private val theInstance = PushMessageCenter()

        @JvmStatic
        fun getInstance() = theInstance

        @JvmStatic
        fun getReceiver() = theInstance.receiver
    }
}
