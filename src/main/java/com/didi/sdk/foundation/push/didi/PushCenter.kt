/*
 * Keeps one app-wide push channel running while the driver is logged in, and routes listener
 * registration and outgoing messages to the underlying push libraries. init creates the connection
 * manager, subscribes to login changes and registers the built-in and service-loaded listeners.
 * After that, onLoginStateChanged starts or stops the connection service. Data listeners can be
 * swapped for substitutes by an optional PushHandler, and resolvedListeners keeps the
 * original-to-substitute pairs so that removal reaches the registered object. Every send method
 * fills an 8-byte sequence buffer through TPushController and returns it as a non-negative
 * BigInteger; release undoes init.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.messaging.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushReceiverManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushEnvironment
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnectionManager
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.TPushMessage
import com.didi.sdk.tpush.contrl.TPushController
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A singleton that also serves as its own login-state listener, so the object passed to
 * add/removeLoginListener is always the same instance.
 */
object PushCenter : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val TAG = "PushCenter -> "

    /**
     * Null until init runs; it is registered with TPushController as a TPushMessage listener, and
     * registerPushListener ignores it while it is null.
     */
    private var pushConnection: PushConnectionManager? = null
    /**
     * Each of these four lazy fan-out listeners is itself registered as a data listener in
     * registerAllListeners; each public register call adds the caller to both the plain and the Hh
     * variant.
     */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }
    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }
    private val dmcPushListener by lazy { DmcDiPushListenerInner() }
    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }
    /**
     * A copy-on-write set ignores duplicate adds and lets notifyOnStartDiPush iterate while other
     * threads add or remove.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<OnStartPushListener>()
    /**
     * Looked up once when the object is first used; it may be null, and both uses fall back to the
     * listener itself when no handler is present.
     */
    private val pushHandler: PushHandler? = ServiceLoader.load(PushHandler::class.java).first()
    /**
     * Maps each listener passed to addInternalPushListener to the object actually handed to
     * PushReceiverManager.
     */
    private val resolvedListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()


    /**
     * The connection manager must be assigned before registerAllListeners, because that is where
     * it is registered with TPushController.
     */
    fun init(context: Context) {
        val appContext = context.applicationContext
        pushConnection = PushConnectionManager(appContext)
        PushEnvironment.addLoginListener(this)

        PushLog.setLevel(if (PushEnvironment.isDebugMode()) 3 else 8)
        registerAllListeners()
    }

    /**
     * The login listener is removed first, so later login changes no longer start or stop the
     * service while everything is being unregistered.
     */
    fun release() {
        PushEnvironment.removeLoginListener(this)
        unregisterAllListeners()
        stop()
    }

    fun start() {
        startPush(false)
    }

    /**
     * Returns early when logged out, and starts the service only when TPushController reports no
     * connection, so repeated calls while connected have no effect.
     */
    fun startPush(isOffline: Boolean) {
        if (!PushEnvironment.isLoggedIn()) {
            PushEnvironment.log(TAG, " startPush cancelled. (logout)")
            return
        }
        val isConnected = isConnected()
        PushEnvironment.log(TAG, " startPush. connected = $isConnected")
        if (!isConnected) {
            try {
                PushConnService.start(isOffline)
            } catch (e: Throwable) {
                // Retry without the offline flag; a second failure is ignored.
                runCatching { PushConnService.start(false) }
            }
        }
    }

    fun stop() {
        PushConnService.stop()
    }

    /**
     * 添加 DiPush 监听
     */
    fun registerInternalPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            ErrorReporter.getInstance()
                    .info(TAG, "添加DiPush监听（动态注册）：" + listener.javaClass.name)
        }
        addInternalPushListener(listener)
    }

    /**
     * 删除 DiPush 监听
     */
    fun unregisterInternalPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            ErrorReporter.getInstance().
                    info(TAG, "移除DiPush监听（动态注册）：" + listener.javaClass.name)
        }
        removeInternalPushListener(listener)
    }

    /**
     * Null is ignored. Example: if resolve(A) returns B, the map holds A to B and B is what
     * PushReceiverManager receives; with no handler, A maps to itself.
     */
    private fun addInternalPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            val realListener: AbsPushRcvDataListener = pushHandler?.resolve(listener) ?: listener
            resolvedListeners[listener] = realListener
            PushReceiverManager.getInstance().addListener(realListener)

        }
    }

    private fun removeInternalPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            // The substitute that PushHandler.resolve returned when it was added is removed, and
            // the handler is told about the removal.
            val realListener: AbsPushRcvDataListener = resolvedListeners.remove(listener) ?: listener
            // A listener that was never added has no map entry, so the listener itself is passed
            // to removeListener.
            PushReceiverManager.getInstance().removeListener(realListener)
            pushHandler?.remove(listener)
        }
    }

    /**
     * 添加 CommonPush 监听
     */
    fun registerCommonPushListener(listener: CommonDiPushListener?) {
        // Null is ignored, and the same listener goes into both the plain and the Hh fan-out so
        // that it receives from both.
        if (listener != null) {
            commonPushListener.register(listener)
            commonPushListenerHh.register(listener)
        }
    }

    /**
     * 删除 CommonPush 监听
     */
    fun unregisterCommonPushListener(listener: CommonDiPushListener?) {
        if (listener != null) {
            commonPushListener.unregister(listener)
            commonPushListenerHh.unregister(listener)
        }
    }

    /**
     * 添加 DmcPush 监听
     */
    fun registerDmcPushListener(listener: DmcDiPushListener<*>?) {
        if (listener != null) {
            dmcPushListener.register(listener)
            dmcPushListenerHh.register(listener)
        }
    }

    /**
     * 删除 DmcPush 监听
     */
    fun unregisterDmcPushListener(listener: DmcDiPushListener<*>?) {
        if (listener != null) {
            dmcPushListener.unregister(listener)
            dmcPushListenerHh.unregister(listener)
        }
    }

    /**
     * 添加 Tpush 事件监听
     */
    fun registerPushListener(listener: TPushMessage?) {
        if (listener != null) {
            TPushController.getInstance().addListener(listener)
        }
    }

    /**
     * 删除 Tpush 事件监听
     */
    fun unregisterPushListener(listener: TPushMessage?) {
        if (listener != null) {
            TPushController.getInstance().removeListener(listener)
        }
    }

    /**
     * 添加 Push 服务准备启动的监听器
     */
    fun registerOnStartPushListener(listener: OnStartPushListener?): Any {
        // Returns the set's Boolean, which is true only when the listener was newly added, or Unit
        // for null.
        return if (listener != null) {
            onStartPushListeners.add(listener)
        } else {
            Unit
        }
    }

    /**
     * 删除 Push 服务准备启动的监听器
     */
    fun unregisterOnStartPushListener(listener: OnStartPushListener?): Any {
        // Returns true only when the listener was present and removed, or Unit for null.
        return if (listener != null) {
            onStartPushListeners.remove(listener)
        } else {
            Unit
        }
    }

    fun notifyOnStartDiPush(isOffline: Boolean) {
        // Runs synchronously on the caller's thread, over a snapshot of the set, in insertion
        // order.
        for (listener in onStartPushListeners) {
            listener.onStartPush(isOffline)
        }
    }

    /**
     * The order is: the four built-in fan-outs, then DiPushListener services that are also data
     * listeners, then services declared directly as AbsPushRcvDataListener, then the connection
     * manager and the start listeners.
     */
    private fun registerAllListeners() {
        addInternalPushListener(commonPushListener)
        addInternalPushListener(commonPushListenerHh)
        addInternalPushListener(dmcPushListener)
        addInternalPushListener(dmcPushListenerHh)

        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                ErrorReporter.getInstance()
                        .info(TAG, "添加DiPush监听（静态注册）：" + it.javaClass.name)
                addInternalPushListener(it)
            }
        }
        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach {
            addInternalPushListener(it)
        }

        registerPushListener(pushConnection)
        ServiceLoader.load(OnStartPushListener::class.java).forEach {
            registerOnStartPushListener(it)
        }
    }

    /**
     * Mirrors registerAllListeners step for step, so every category added there is removed here
     * through the same paths.
     */
    private fun unregisterAllListeners() {
        removeInternalPushListener(commonPushListener)
        removeInternalPushListener(commonPushListenerHh)
        removeInternalPushListener(dmcPushListener)
        removeInternalPushListener(dmcPushListenerHh)

        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                ErrorReporter.getInstance()
                        .info(TAG, "移除DiPush监听（静态注册）：" + it.javaClass.name)
                removeInternalPushListener(it)
            }
        }
        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach {
            removeInternalPushListener(it)
        }

        unregisterPushListener(pushConnection)
        ServiceLoader.load(OnStartPushListener::class.java).forEach {
            unregisterOnStartPushListener(it)
        }
    }

    /**
     * Reads the live state from TPushController rather than any flag kept in this object.
     */
    fun isConnected(): Boolean {
        return TPushController.getInstance().isConnected
    }

    fun showPushConnectedNotification() {
        PushConnService.showConnectedNotification()
    }

    fun showPushConnectingNotification() {
        PushConnService.showConnectingNotification()
    }

    fun clearAllPushNotification() {
        PushConnService.clearAllNotification()
    }

    fun registerPushOfflineReceiver(receiver: BroadcastReceiver?): Unit? {
        // Returns null for a null receiver; otherwise it registers the receiver for the offline
        // link-state action.
        return receiver?.let { BroadcastUtils.register(it, "action_link_state_offline") }
    }

    fun registerPushOnlineReceiver(receiver: BroadcastReceiver?): Unit? {
        return receiver?.let { BroadcastUtils.register(it, "action_link_state_online") }
    }

    @JvmStatic
    fun sendMessage(type: MsgType, msg: Message): BigInteger {
        return sendMessage(type.value, msg)
    }

    /**
     * 发送desi的protobuf协议数据
     *
     * @param msg protobuf数据
     * @return seq
     */
    @JvmStatic
    fun sendMessage(type: Int, msg: Message): BigInteger {
        // A BinaryMsg is diverted so that it can be stamped with the current city before sending.
        if (msg is BinaryMsg) {
            return sendBinaryMessage(type, msg)
        }

        // send fills this 8-byte buffer with the sequence. BigInteger with signum 1 reads the
        // normalized bytes as a positive magnitude, so eight 0xFF bytes give 18446744073709551615
        // rather than -1.
        val seq = ByteArray(8)
        TPushController.getInstance().send(type, msg.toByteArray(), seq)
        return BigInteger(1, PushEnvironment.normalizeBytes(seq))
    }


    @JvmStatic
    fun sendBinaryMessage(type: Int, msg: BinaryMsg): BigInteger {
        var msg = msg
        val seq = ByteArray(8)
        // Only a message whose city is missing or equals the default is stamped; a message that
        // already carries a city is sent as it is.
        if (msg.city_id == null || msg.city_id == BinaryMsg.DEFAULT_CITY_ID) {
            val cityId = PushEnvironment.getCityId()
            // A negative city id from PushEnvironment leaves the message unchanged and falls through to
            // the plain send below.
            if (cityId >= 0) {
                // The copying builder keeps the message's other fields and overrides three of
                // them. Example: cityId 5 gives city_id 5L and location_cityid "5", with the
                // country taken from PushEnvironment.
                msg = BinaryMsg.Builder(msg)
                        .city_id(cityId.toLong())
                        .location_country(PushEnvironment.getCountry())
                        .location_cityid(cityId.toString())
                        .build()
                TPushController.getInstance().send(type, msg.toByteArray(), seq)
                return BigInteger(1, PushEnvironment.normalizeBytes(seq))
            }
        }

        TPushController.getInstance().send(type, msg.toByteArray(), seq)
        return BigInteger(1, PushEnvironment.normalizeBytes(seq))
    }

    /**
     * BinaryMsg解包发送
     *
     * @param data protobuf二进制数组
     * @return seq
     */
    @JvmStatic
    fun sendRawMessage(type: Int, data: ByteArray?): BigInteger? {
        // Unlike sendBinaryMessage, this stamps the city whenever cityId is non-negative, even if
        // the data already carries one. A negative city id or unparsable bytes leave data
        // unchanged.
        var data = data
        val cityId = PushEnvironment.getCityId()
        if (cityId >= 0) {
            var meta: BinaryMsg? = null
            try {
                meta = Wire().parseFrom(data, BinaryMsg::class.java)
            } catch (e: Exception) {
                // Not a parsable BinaryMsg; the bytes are sent unchanged.
            }

            if (meta != null) {
                // The message is rebuilt from type and payload only, so any other fields of the
                // parsed message are not carried over.
                data = BinaryMsg.Builder()
                        .type(meta.type)
                        .payload(meta.payload)
                        .city_id(cityId.toLong())
                        .location_country(PushEnvironment.getCountry())
                        .location_cityid(cityId.toString())
                        .build()
                        .toByteArray()
            }
        }

        val seq = ByteArray(8)
        // Whatever data holds at this point is passed through, whether rebuilt, original or null.
        TPushController.getInstance().send(type, data, seq)
        return BigInteger(1, PushEnvironment.normalizeBytes(seq))
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // Logging in starts in online mode. Logging out stops the service and also clears the
        // connection notifications.
        if (isLogin) {
            start()
        } else {
            stop()
            clearAllPushNotification()
        }
    }

    /**
     * Optional service hook that may substitute a listener before it is registered.
     */
    @ServiceProviderInterface
    interface PushHandler {
        /**
         * Returns the listener to register in place of the given one; returning the argument
         * itself keeps it unchanged.
         */
        fun resolve(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
        /**
         * Called with the original listener passed to removeInternalPushListener, not with the
         * substitute that resolve returned.
         */
        fun remove(listener: AbsPushRcvDataListener)
    }
}
